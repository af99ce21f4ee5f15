/**
 * Only the com.bh.icommonallutil package is exported; java.xml is required because IXMLO exposes
 * DOM types.
 */
module ICommonAllUtils {
	exports com.bh.icommonallutil;
	requires java.xml;
	requires java.desktop;
}
