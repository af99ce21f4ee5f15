/*
 * Declares the base that IJSONO and IJSONA both extend: string rendering and isEqual comparison.
 */
package com.bh.icommonallutil;

public interface IJSONOA {
	
	String toString();
	
	String toString(int indent);
	
	boolean isEqual(IJSONOA source);
	
}
