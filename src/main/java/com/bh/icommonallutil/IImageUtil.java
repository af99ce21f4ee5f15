package com.bh.icommonallutil;

/**
 * Provides utility methods to interact with Image.
 * 
 */

public interface IImageUtil {

}
