/*
 * Declares an indexed container on top of IJSONOA: typed reads by int index, conversions of the
 * whole container to arrays and lists, positional put and append, merging from another IJSONA, a
 * String or an InputStream, and copy, subset and emptiness checks and iteration. Most typed reads
 * come in tiers: a plain form, a form that adds a defaultValue of the result type, and, for array
 * results, a form that also takes a filler array of the same type. Each getAs...Array form takes
 * no index, while the matching get...Array form takes the index of one element. No method here
 * declares a checked exception.
 */
package com.bh.icommonallutil;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Inherits toString(), toString(int) and isEqual(IJSONOA) from IJSONOA, so isEqual accepts an
 * IJSONO as well as another IJSONA.
 */
public interface IJSONA extends IJSONOA {

	<T> T get(int index);

	<T> T get(int index, T defaultValue);

	IJSONO getJSONO(int index);

	IJSONO getJSONO(int index, IJSONO defaultValue);

	IJSONA getJSONA(int index);

	IJSONA getJSONA(int index, IJSONA defaultValue);

	/**
	 * Returns a primitive int, so this one-argument form cannot signal an absent value by
	 * returning null; the next overload adds an int defaultValue.
	 */
	int getInt(int index);

	int getInt(int index, int defaultValue);

	/**
	 * Takes the index of one element, unlike getAsIntArray below, which takes no index at all.
	 */
	int[] getIntArray(int index);

	int[] getAsIntArray();

	int[] getIntArray(int index, int defaultValue);

	int[] getAsIntArray(int defaultValue);

	int[] getIntArray(int index, int defaultValue, int[] filler);

	int[] getAsIntArray(int defaultValue, int[] filler);

	long getLong(int index);

	long getLong(int index, long defaultValue);

	long[] getLongArray(int index);

	long[] getAsLongArray();

	long[] getLongArray(int index, long defaultValue);

	long[] getAsLongArray(long defaultValue);

	long[] getLongArray(int index, long defaultValue, long[] filler);

	long[] getAsLongArray(long defaultValue, long[] filler);

	float getFloat(int index);

	float getFloat(int index, float defaultValue);

	float[] getFloatArray(int index);

	float[] getAsFloatArray();

	float[] getFloatArray(int index, float defaultValue);

	float[] getAsFloatArray(float defaultValue);

	float[] getFloatArray(int index, float defaultValue, float[] filler);

	float[] getAsFloatArray(float defaultValue, float[] filler);

	double getDouble(int index);

	double getDouble(int index, double defaultValue);

	double[] getDoubleArray(int index);

	double[] getAsDoubleArray();

	double[] getDoubleArray(int index, double defaultValue);

	double[] getAsDoubleArray(double defaultValue);

	double[] getDoubleArray(int index, double defaultValue, double[] filler);

	double[] getAsDoubleArray(double defaultValue, double[] filler);

	boolean getBoolean(int index);

	boolean getBoolean(int index, boolean defaultValue);

	boolean[] getBooleanArray(int index);

	boolean[] getAsBooleanArray();

	boolean[] getBooleanArray(int index, boolean defaultValue);

	boolean[] getAsBooleanArray(boolean defaultValue);

	boolean[] getBooleanArray(int index, boolean defaultValue, boolean[] filler);

	boolean[] getAsBooleanArray(boolean defaultValue, boolean[] filler);

	boolean getEqvBoolean(int index, boolean ignoreCase);

	String getString(int index);

	String getString(int index, String defaultValue);

	String[] getStringArray(int index);

	String[] getAsStringArray();

	String[] getStringArray(int index, String defaultValue);

	String[] getAsStringArray(String defaultValue);

	String[] getStringArray(int index, String defaultValue, String[] filler);

	String[] getAsStringArray(String defaultValue, String[] filler);

	BigInteger getBigInteger(int index);

	BigInteger getBigInteger(int index, BigInteger defaultValue);

	BigInteger[] getBigIntegerArray(int index);

	BigInteger[] getAsBigIntegerArray();

	BigInteger[] getBigIntegerArray(int index, BigInteger defaultValue);

	BigInteger[] getAsBigIntegerArray(BigInteger defaultValue);

	BigInteger[] getBigIntegerArray(int index, BigInteger defaultValue, BigInteger[] filler);

	BigInteger[] getAsBigIntegerArray(BigInteger defaultValue, BigInteger[] filler);

	BigDecimal getBigDecimal(int index);

	BigDecimal getBigDecimal(int index, BigDecimal defaultValue);

	BigDecimal[] getBigDecimalArray(int index);

	BigDecimal[] getAsBigDecimalArray();

	BigDecimal[] getBigDecimalArray(int index, BigDecimal defaultValue);

	BigDecimal[] getAsBigDecimalArray(BigDecimal defaultValue);

	BigDecimal[] getBigDecimalArray(int index, BigDecimal defaultValue, BigDecimal[] filler);

	BigDecimal[] getAsBigDecimalArray(BigDecimal defaultValue, BigDecimal[] filler);

	/**
	 * The Object[] variants give untyped elements, so callers must cast each entry themselves.
	 */
	Object[] getArray(int index);

	Object[] getAsArray();

	Object[] getArray(int index, Object defaultValue);

	Object[] getAsArray(Object defaultValue);

	Object[] getArray(int index, Object defaultValue, Object[] filler);

	Object[] getAsArray(Object defaultValue, Object[] filler);

	IJSONO[] getJSONOArray(int index);

	IJSONO[] getAsJSONOArray();

	IJSONO[] getJSONOArray(int index, IJSONO defaultValue);

	IJSONO[] getAsJSONOArray(IJSONO defaultValue);

	IJSONO[] getJSONOArray(int index, IJSONO defaultValue, IJSONO[] filler);

	IJSONO[] getAsJSONOArray(IJSONO defaultValue, IJSONO[] filler);

	IJSONA[] getJSONAArray(int index);

	IJSONA[] getAsJSONAArray();

	IJSONA[] getJSONAArray(int index, IJSONA defaultValue);

	IJSONA[] getAsJSONAArray(IJSONA defaultValue);

	IJSONA[] getJSONAArray(int index, IJSONA defaultValue, IJSONA[] filler);

	IJSONA[] getAsJSONAArray(IJSONA defaultValue, IJSONA[] filler);

	<T> List<T> getList(int index, List<T> listOfGenericType);

	<T> List<T> getAsList();

    <T> void put(int index, T value);

	<T> void append(T value);

	/**
	 * Returns void, unlike IJSONO.merge, which returns IJSONO, so merges on an IJSONA cannot be
	 * chained in one expression.
	 */
	void merge(IJSONA source);

	void merge(String json);

	/**
	 * Declares no checked exception, so a failed stream read cannot reach the caller as a checked
	 * IOException.
	 */
	void merge(InputStream source);

	/**
	 * Takes an IJSONA only, so an IJSONO cannot be passed as the superset.
	 */
	boolean subsetOf(IJSONA superset);

	boolean isNull(int index);

	boolean isEmpty();

	/**
	 * Returns Object, whereas get(int) is generic, so callers of remove must cast the result
	 * themselves.
	 */
	Object remove(int index);

	int length();
	
	/**
	 * The parameter is typed Object, so an argument of any type compiles and the compiler checks
	 * nothing about it.
	 */
	boolean contains(Object key);

	String toString(int indent);
	
	/**
	 * Declared here and not on IJSONOA, so code that holds only an IJSONOA reference cannot call
	 * getACopy.
	 */
	IJSONA getACopy();
	
	<T> void forEach(BiConsumer<Integer, T> consumer);

	<T> void forEach(Consumer<T> consumer);
	
}
