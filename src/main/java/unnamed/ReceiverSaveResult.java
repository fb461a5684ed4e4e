/*
 * Reads StatusInfo as the result and ReceiverID from the root; receiverId is 0 when the root has
 * no ReceiverID.
 */
package unnamed;

/**
 * The answer to adding a receiver address: its status and the new address's id.
 */
public class ReceiverSaveResult {
	public ActionInfo result;
	public int receiverId;

	public ReceiverSaveResult(Document document) {
		result = new ActionInfo(document.getElement("StatusInfo"));
		receiverId = document.root.optInt("ReceiverID");
	}
}
