package com.bh.icommonallutil;

/**
 * Hands out one MIMETypeUtil, so types added through it stay for later callers.
 */
public class CommonUtilFactory implements ICommonUtilFactory {

	/**
	 * One instance per factory, so types added through one call are seen by later calls.
	 */
	private final IMIMETypeUtil mimeTypeUtil = new MIMETypeUtil();

	@Override
	public IMIMETypeUtil getMimeTypeUtil() {
		return mimeTypeUtil;
	}
}
