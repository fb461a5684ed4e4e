/*
 * Reads the status from StatusInfo and builds the message only when a Message element exists;
 * otherwise message stays null.
 */
package unnamed;

/**
 * The server's answer to a sent message: its status and the message as stored.
 */
public class SendMessageResult {
	public ActionInfo status;
	public MessageItem message;

	public SendMessageResult(Document document) {
		status = new ActionInfo(document.getElement("StatusInfo"));
		if (document.getElement("Message") != null) {
			message = new MessageItem(document.getElement("Message"));
		}
	}
}
