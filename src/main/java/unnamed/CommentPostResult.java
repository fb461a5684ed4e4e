/*
 * Parses the answer to a posted comment; comment stays null when the document has no Comment
 * object.
 */
package unnamed;

/**
 * The answer to a posted comment: its status and the comment as the server keeps it.
 */
public class CommentPostResult {
	public ActionInfo status;
	public CommentItem comment;

	public CommentPostResult(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		if (document.getElement("Comment") != null) {
			comment = new CommentItem(document.getElement("Comment"));
		}
	}
}
