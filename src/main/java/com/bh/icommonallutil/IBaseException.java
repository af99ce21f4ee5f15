/*
 * Declares a checked exception type: it extends Exception and adds no members.
 */
package com.bh.icommonallutil;

public class IBaseException extends Exception {
}
