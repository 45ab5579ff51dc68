/*
 * Declares no members; everything it offers comes from BaseRepository.
 */
package com.dravonor.home.repo;

import com.dravonor.common.BaseRepository;

public class HomeBaseRepo extends BaseRepository {
}
