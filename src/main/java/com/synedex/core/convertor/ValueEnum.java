package com.synedex.core.convertor;

/**
 * An enum whose constants are stored as a value of their own: INSERT writes getValue(), not the constant's name.
 */
public interface ValueEnum<T> {
    T getValue();
}
