/*
 * Each send call hands this object, and through its public field the history view, to a
 * SendMessageTask on a new thread.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopMessageHistroyListView;

public class MessageSender {
	public final WeShopMessageHistroyListView historyView;
	
	public MessageSender(WeShopMessageHistroyListView view)
	{
		this.historyView = view;
	}

	/**
	 * Each call runs a SendMessageTask on a new thread.
	 */
	public void send(){
		
		new Thread(new SendMessageTask(this)).start();
	}
}
