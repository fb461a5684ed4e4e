/*
 * Two parallel lists: the checked state at an index belongs to the picture id at the same index.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The phone's pictures the album offers, by id, and which of them are picked.
 */
public class AlbumPickerState {
	public ArrayList<Long> imageIds = new ArrayList<Long>();
	public ArrayList<Boolean> checkedStates = new ArrayList<Boolean>();
}
