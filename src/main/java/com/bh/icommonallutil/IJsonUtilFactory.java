/*
 * Declares factory methods that build IJSONO and IJSONA instances: empty, from an existing
 * instance, or from an InputStream, a file given as String, File or Path, a String or a Map.
 * IJSONA instances can also come from an Iterable or from arrays of primitives, String,
 * BigInteger, BigDecimal, IJSONO or IJSONA. Copying from a source instance has two names,
 * getJSONO(IJSONO) and getClonedJSONO(IJSONO), and likewise for IJSONA. No method declares a
 * checked exception, so file and stream failures cannot reach callers as a checked IOException.
 */
package com.bh.icommonallutil;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.file.Path;
import java.util.Map;

public interface IJsonUtilFactory {

	/**
	 * Returns Object rather than a container type, so callers cannot rely on the result being an
	 * IJSONO or an IJSONA.
	 */
	Object getNull();

	IJSONO getJSONO();

	IJSONO getJSONO(IJSONO source);

	IJSONO getClonedJSONO(IJSONO source);

	IJSONA getJSONA();

	IJSONA getJSONA(IJSONA source);

	IJSONA getClonedJSONA(IJSONA source);

	IJSONO getJSONOWrapped(IJSONO source);

	IJSONO getJSONOWrapped(String source);

	IJSONO getJSONOWrapped(String key, Object value);

	<T> T getJSONOUnWrapped(IJSONO jsono);

	IJSONO getJSONOFromInputStream(InputStream source);

	IJSONO getJSONOFromFile(String filePath);

	IJSONO getJSONOFromFile(File file);

	IJSONO getJSONOFromFile(Path path);

	IJSONO getJSONOFromString(String data);

	IJSONO getJSONOFromString(String data, String charSetName);

	IJSONO getJSONOFromMap(Map<?, ?> source);

	IJSONA getJSONAFromInputStream(InputStream source);

	IJSONA getJSONAFromFile(String filePath);

	IJSONA getJSONAFromFile(File file);

	IJSONA getJSONAFromFile(Path path);

	<T> IJSONA getJSONAFromList(Iterable<T> listSource);

	<T> IJSONA getJSONAFromObjectArray(T[] oArray);

	IJSONA getJSONAFromIntArray(int[] array);

	IJSONA getJSONAFromLongArray(long[] array);

	IJSONA getJSONAFromFloatArray(float[] array);

	IJSONA getJSONAFromDoubleArray(double[] array);

	IJSONA getJSONAFromBooleanArray(boolean[] array);

	IJSONA getJSONAFromStringArray(String[] array);

	IJSONA getJSONAFromBigIntegerArray(BigInteger[] array);

	IJSONA getJSONAFromBigDecimalArray(BigDecimal[] array);

	IJSONA getJSONAFromJSONOArray(IJSONO[] array);

	IJSONA getJSONAFromJSONAArray(IJSONA[] array);

	IJSONA getJSONAFromString(String string);

}
