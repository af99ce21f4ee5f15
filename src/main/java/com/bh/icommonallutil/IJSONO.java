/*
 * Declares a keyed container on top of IJSONOA, with String keys where IJSONA uses int indexes. It
 * offers typed reads by key, put, merge from another IJSONO, a String or an InputStream, putMerge,
 * move, remove and purge, and views of the keys as an IJSONA, a Set or an Iterator. Both
 * validateJson overloads return a List of String.
 */
package com.bh.icommonallutil;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

public interface IJSONO extends IJSONOA {
	
	IJSONO getJSONO(String key);

	IJSONO getJSONO(String key, IJSONO defaultValue);

	IJSONA getJSONA(String key);

	IJSONA getJSONA(String key, IJSONA defaultValue);

	<T> T get(String key);

	<T> T get(String key, T defaultValue);

	<K, V> Map<K, V> getAsMap();

	<K, V> Map<K, V> getMap(String key, Map<K, V> defaultValue);

	/**
	 * Each primitive and String getter in this file requires a defaultValue; unlike IJSONA, there
	 * is no one-argument getInt or getString.
	 */
	int getInt(String key, int defaultValue);

	long getLong(String key, long defaultValue);

	float getFloat(String key, float defaultValue);

	double getDouble(String key, double defaultValue);

	boolean getBoolean(String key, boolean defaultValue);

	boolean getEqvBoolean(String key, boolean ignoreCase);

	String getString(String key, String defaultValue);

	IJSONA getNames();
	
	Set<String> getNamesAsSet();

	<T> T put(String key, T value);

	/**
	 * Returns IJSONO, unlike IJSONA.merge, which returns void, so merges on an IJSONO can be
	 * chained in one expression.
	 */
	IJSONO merge(IJSONO source);

	IJSONO putMerge(String key, IJSONO value);
	
	IJSONO merge(String json);
	
	IJSONO merge(InputStream source);

	boolean subsetOf(IJSONO superset);

	/**
	 * Takes no key, unlike isNull(String) below, which names a key to test.
	 */
	boolean isNull();

	boolean isNull(String key);

	boolean isEmpty();

	boolean isEmpty(String key);

	Iterator<String> getKeys();

	<T> T remove(String key);
	
	<T> T move(String oldKey, String newKey);

	int length();

	String toString(int indent);

	boolean hasKey(String key);

	Set<String> keySet();

	List<String> validateJson(String schema, String targetJson);

	/**
	 * Takes only the target as an InputStream and has no schema parameter, unlike the two-String
	 * overload above.
	 */
	List<String> validateJson(InputStream targetJson);

	<T> void forEach(BiConsumer<String, T> consumer);

	IJSONO getACopy();
	
	IJSONO purge();

}
