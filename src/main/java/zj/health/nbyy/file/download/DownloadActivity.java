/*
 * Shows a per-user download screen that lists either pending download records kept by DownloadDao
 * or the files already saved in the user's download folder. onCreate builds the folder path from
 * external storage and the current user's name. It then branches on the "type" intent extra: "1"
 * carries a url and name to register, and every other value just opens the record list. The lists,
 * maps and adapter are public static, so they outlive any one instance and other classes can reach
 * them. loadFileList fills the two name and path lists that refreshFileList later binds, so it
 * must run first.
 */
package zj.health.nbyy.file.download;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zj.health.nbyy.R;
import zj.health.nbyy.file.adapter.FileListAdapter;
import zj.health.nbyy.file.storage.DownloadCallback;
import zj.health.nbyy.file.storage.DownloadDao;
import zj.health.nbyy.ui.AbsCommonActivity;
import zj.health.nbyy.ui.ActivityManager;
import zj.health.nbyy.ui.FrontPageActivity;

public class DownloadActivity extends AbsCommonActivity{

	public static Map downloadUrls = new HashMap();
	public static Map downloadNames = new HashMap();
	public static Map downloadStates = new HashMap();
	public static Map downloadProgress = new HashMap();
	/**
	 * Replaced on every onCreate by a fresh DAO query. clear() runs on the old list first, so
	 * anything still holding the old reference sees it empty.
	 */
	public static List downloadedItems = new ArrayList();
	public static FileListAdapter downloadAdapter;
	public static List downloadTasks = new ArrayList();
	ListView listView;
	boolean showingDownloaded = false;
	Button isLoadingButton;
	Button alreadyLoadingButton;
	DownloadDao downloadDao;
	/**
	 * The current user's folder, worked out each time the screen opens.
	 */
	public static String downloadDir;

	DownloadCallback downloadCallback = new DownloadCallback(this);
	
	/**
	 * Builds a VIEW intent for a local file typed as application/pdf. FLAG_ACTIVITY_NEW_TASK lets
	 * the intent be started from a context that is not an activity.
	 */
	public static Intent openPdf(String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		Uri uri = Uri.fromFile(new File(path));
		intent.setDataAndType(uri, "application/pdf");
		return intent;
	}

	/**
	 * Parallel lists: entry i of fileNames is shown and entry i of filePaths is where it leads.
	 * Both stay null until loadFileList runs.
	 */
	List fileNames = null;
	List filePaths = null;
	
	
	/**
	 * Outside the root download folder, two navigation entries come first: back to the root and
	 * back to the parent. For example, dir = downloadDir + "/a" gives [root, parent, ...children
	 * of a]. listFiles returns null for a missing path or a plain file, which leaves only the
	 * navigation entries.
	 */
	public final void loadFileList(String dir) {
		try{
			fileNames = new ArrayList();
			filePaths = new ArrayList();
			File file = new File(dir);
			File listFile[] = file.listFiles();
			if (!dir.equals(downloadDir)) {
				fileNames.add("返回根目录");
				filePaths.add(downloadDir);
				fileNames.add("返回上一层目录");
				filePaths.add(file.getParent());
			}
			if(listFile != null){
				for (File f : listFile) {
					fileNames.add(f.getName());
					filePaths.add(f.getPath());
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Shows names only and reads fileNames, so loadFileList must have filled it first.
	 */
	public final void refreshFileList() {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, fileNames);
		listView.setAdapter(adapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		ActivityManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.download_main);
		// For a user named u this gives <external storage>/YdyyDownload/u. The path changes when a
		// different user opens the screen.
		downloadDir = Environment.getExternalStorageDirectory()
				+ "/YdyyDownload/" + FrontPageActivity.currentUser.getUserName();
		initTitleBar();
		String type = getIntent().getStringExtra("type");
		if("1".equals(type)){
			String url = getIntent().getStringExtra("url");
			String name = getIntent().getStringExtra("name");
			downloadDao = DownloadDao.getInstance(this);
			listView = (ListView) findViewById(R.id.list_view);
			listView.setOnItemLongClickListener(new FileLongClickListener(this));
			listView.setItemsCanFocus(false);
			isLoadingButton = (Button) findViewById(R.id.is_loading);
			alreadyLoadingButton = (Button) findViewById(R.id.already_loading);
			loadFileList(downloadDir);
			// Checks the requested name against the root folder listing. A file already on disk
			// has its pending record removed by url, and the downloaded-files tab is shown
			// instead.
			if (fileNames.contains(name)) {
				downloadDao.deleteByUrl(url);
				refreshFileList();
				showingDownloaded = true;
				alreadyLoadingButton.setSelected(true);
				alreadyLoadingButton.setTextColor(getResources().getColor(R.color.title_select));
			
			} else {
				try {
					// Inserts only when no record has this url, so repeating the same request does
					// not add a duplicate.
					if(downloadDao.findByUrl(url).size()<=0){
						downloadDao.insert(url,name,FrontPageActivity.currentUser.getId().intValue());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				downloadedItems.clear();
				downloadedItems = downloadDao.findByUser(FrontPageActivity.currentUser.getId().toString());
				downloadAdapter = new FileListAdapter(this,downloadedItems);
				listView.setAdapter(downloadAdapter);
				showingDownloaded = false;
				isLoadingButton.setSelected(true);
				isLoadingButton.setTextColor(getResources().getColor(R.color.title_select));
			}
		}
		else{
			downloadDao = DownloadDao.getInstance(this);
			listView = (ListView) findViewById(R.id.list_view);
			listView.setOnItemLongClickListener(new DefaultLongClickListener(this));
			listView.setItemsCanFocus(false);
			isLoadingButton = (Button) findViewById(R.id.is_loading);
			alreadyLoadingButton = (Button) findViewById(R.id.already_loading);
			isLoadingButton.setSelected(true);
			isLoadingButton.setTextColor(getResources().getColor(R.color.title_select));
			downloadedItems.clear();
			downloadedItems = downloadDao.findByUser(FrontPageActivity.currentUser.getId().toString());
			downloadAdapter = new FileListAdapter(this,downloadedItems);
			listView.setAdapter(downloadAdapter);
			showingDownloaded = false;
		}
		// Listeners are attached after both branches, so the tab buttons and item clicks work in
		// either mode.
		isLoadingButton.setOnClickListener(new LoadingTabListener(this));
		alreadyLoadingButton.setOnClickListener(new LoadedTabListener(this));
		listView.setOnItemClickListener(new FileItemClickListener(this));
	}

	@Override
	public final void applyTitle(TextView textView) {
		textView.setText("文件管理");
	}

}
