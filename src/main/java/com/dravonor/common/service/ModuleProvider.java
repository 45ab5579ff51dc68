/*
 * Lets AppServices.getModuleEntries gather one entry per provider service; a null return is left
 * out.
 */
package com.dravonor.common.service;

public interface ModuleProvider {
    ModuleEntry getModuleEntry();
}
