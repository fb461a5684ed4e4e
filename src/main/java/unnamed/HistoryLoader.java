package unnamed;

import cn.ralrotra.client3201443.view.WeShopMessageHistroyListView;

public class HistoryLoader {
	public final WeShopMessageHistroyListView historyView;
	
	public HistoryLoader(WeShopMessageHistroyListView view)
	{
		this.historyView = view;
	}

	/**
	 * Each call runs a SendMessageTask on a new thread.
	 */
	public void loadHistory(){
		
		new Thread(new SendMessageTask(this)).start();
	}
}
