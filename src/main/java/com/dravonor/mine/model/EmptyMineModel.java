/*
 * Declares no members of its own and relies only on what BaseRepository provides.
 */
package com.dravonor.mine.model;

import com.dravonor.common.BaseRepository;

public class EmptyMineModel extends BaseRepository {
}
