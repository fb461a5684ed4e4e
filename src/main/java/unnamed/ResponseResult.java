/*
 * Reads just the StatusInfo element of a document into header.
 */
package unnamed;

/**
 * An answer that carries only its status.
 */
final class ResponseResult {
	ActionInfo header;

	ResponseResult(Document document) {
		header = new ActionInfo(document.getElement("StatusInfo"));
	}
}
