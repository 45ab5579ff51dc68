/*
 * Declares no members of its own; all behaviour comes from HouseRepo.
 */
package com.dravonor.home.repo;

public class DefaultHouseRepo extends HouseRepo {
}
