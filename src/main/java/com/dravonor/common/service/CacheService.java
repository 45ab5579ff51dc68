/*
 * Adds no methods; getModuleEntries uses it only for its ModuleEntry.
 */
package com.dravonor.common.service;

public interface CacheService extends ModuleProvider {
}
