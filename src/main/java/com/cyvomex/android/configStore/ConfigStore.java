package com.cyvomex.android.configStore;

import com.cyvomex.config.Config;

import java.util.Set;

/**
 * A persistent store for {@link Config}s.
 */
public interface ConfigStore {
  /**
   * Enumerate the names of the configs in this store.
   */
  Set<String> enumerate();

  /**
   * Load a config.
   */
  Config load(final String name) throws Exception;

  /**
   * Save a config.
   *
   * @return the saved config.
   */
  Config save(final String name, final Config config) throws Exception;

  /**
   * Create a config.
   *
   * @return the new config.
   */
  Config create(final String name, final Config config) throws Exception;

  /**
   * Rename a config.
   */
  void rename(final String oldName, final String newName) throws Exception;

  /**
   * Delete a config.
   */
  void delete(final String name) throws Exception;
}
