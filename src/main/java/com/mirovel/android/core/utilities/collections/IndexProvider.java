package com.mirovel.android.core.utilities.collections;

/**
 * Marks a provider of the key that items of type T are indexed by.
 */
public interface IndexProvider<T>
{
}
