/*
 * Declares a single factory getter that hands out an IMIMETypeUtil.
 */
package com.bh.icommonallutil;

public interface ICommonUtilFactory {
	IMIMETypeUtil getMimeTypeUtil();
}
