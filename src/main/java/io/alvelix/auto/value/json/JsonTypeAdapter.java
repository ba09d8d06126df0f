package io.alvelix.auto.value.json;

/** Marker interface for JSON type adapters of {@code T}. */
public interface JsonTypeAdapter<T> {
}
