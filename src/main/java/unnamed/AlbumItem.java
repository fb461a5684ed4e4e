/*
 * A plain pair with public, mutable fields; nothing checks that the type is 0, 1 or 2.
 */
package unnamed;

/**
 * One entry of the album: a photo picked from the phone's pictures (type 1, its id the picture's
 * id), a photo taken (type 2, its id the file's path), or the last, unshown entry (type 0).
 */
public class AlbumItem {
	public int type;
	public String id;

	public AlbumItem(int type, String id) {
		this.type = type;
		this.id = id;
	}
}
