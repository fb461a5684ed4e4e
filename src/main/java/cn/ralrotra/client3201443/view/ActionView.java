/*
 * Builds and runs the form for one action. bind sets up a scrolling container and posts an
 * ActionViewBuilderRunnable, which later calls addField, addFields and addFooter to fill it. The
 * field views, the check-box selections and the photo and file uris stay on this view until a send
 * or submit button calls handleButtonClick. handleButtonClick merges them into a Bundle and checks
 * the required fields. submit then calls the server on a worker thread and hands the answer back
 * through handler to showResult. Activity results reach onActivityResult through the
 * ActivityResultHandler that bind installs on the activity.
 */
package cn.ralrotra.client3201443.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import unnamed.ActionBundleFiller;
import unnamed.ActionDialogClickListener;
import unnamed.ActionField;
import unnamed.ActionGroup;
import unnamed.ActionGroupClickListener;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.ActionItemLayout;
import unnamed.ActionLauncher;
import unnamed.ActionResult;
import unnamed.ActionResultCallback;
import unnamed.ActionViewBuilderRunnable;
import unnamed.ActivityResultHandler;
import unnamed.ApiClient;
import unnamed.CheckBoxCheckedListener;
import unnamed.CheckBoxItemView;
import unnamed.ClearFileClickListener;
import unnamed.ClearImageClickListener;
import unnamed.CommentInputView;
import unnamed.CommentLengthWatcher;
import unnamed.EditorActionIgnoringListener;
import unnamed.EditorActionNoopListener;
import unnamed.EditorActionSwallowListener;
import unnamed.FieldOption;
import unnamed.FieldView;
import unnamed.LoadingDialog;
import unnamed.NamePair;
import unnamed.OpenFileListClickListener;
import unnamed.SpinnerItemSelectedListener;
import unnamed.TakePhotoClickListener;

/**
 * The form of an action: its fields, the submit buttons and the related actions below; the
 * values go to the server and its answer is shown.
 */
public class ActionView extends LinearLayout {
	/**
	 * Created on the thread that constructs the view, so both the deferred build and the server's
	 * answer run there and never on the submit thread.
	 */
	public Handler handler = new Handler();

	private BaseActivity activity;
	private ActionItem actionItem;
	private ActionResult formData;
	private LinearLayout container;
	private LoadingDialog progressDialog;
	/**
	 * Holds the last submission's work, with its item and Bundle captured, so getRetryRunnable can
	 * hand it out to run the same request again.
	 */
	private Runnable retryRunnable;
	/**
	 * Only select, comment and plain text fields are added, in the order they are built. A select
	 * can link only to a parent select that is already in this list.
	 */
	private ArrayList<FieldView> fieldViews = new ArrayList<FieldView>();
	/**
	 * Holds one NamePair per check field, whose value starts as an empty string. handleButtonClick
	 * copies each pair into the Bundle under the field's name.
	 */
	private ArrayList<NamePair> selectedItems = new ArrayList<NamePair>();

	private String photoField;
	private Uri photoUri;
	private View takePhotoView;
	private PreviewHolder photoPreviewView;
	private String fileField;
	private Uri fileUri;
	private PreviewHolder filePreviewHolder;

	private boolean ready;
	private boolean resultPending;
	private int pendingRequestCode;
	private int pendingResultCode;
	private Intent pendingIntent;

	/** A chosen picture and the button that clears it. */
	public static final class PreviewHolder extends LinearLayout {
		public ImageView image;
		public Button clearButton;

		/**
		 * The 240 by 240 size is in pixels, because LayoutParams takes raw pixel values.
		 */
		PreviewHolder(Context context, View.OnClickListener clear) {
			super(context);
			image = new ImageView(context);
			addView(image, new LayoutParams(240, 240));
			clearButton = new Button(context);
			clearButton.setText(R.string.action_clear);
			clearButton.setOnClickListener(clear);
			addView(clearButton);
		}
	}

	public ActionView(Context context) {
		super(context);
	}

	/** Shows the form; the fields are built once the view is posted. */
	public void bind(BaseActivity activity, ActionItem item, ActionResult form, int shareType) {
		this.activity = activity;
		this.actionItem = item;
		this.formData = form;
		setOrientation(VERTICAL);
		ScrollView scroll = new ScrollView(activity);
		container = new LinearLayout(activity);
		container.setOrientation(VERTICAL);
		// Padding values are raw pixels, not dp.
		container.setPadding(16, 16, 16, 16);
		scroll.addView(container);
		addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		progressDialog = LoadingDialog.create(activity);
		activity.activityResultListener = new ActivityResultHandler(this);
		handler.post(new ActionViewBuilderRunnable(this));
	}

	/** Adds the field's title and the view that takes its value. */
	public static void addField(ActionView view, LinearLayout container, ActionField field, int index) {
		BaseActivity activity = view.activity;
		TextView title = new TextView(activity);
		title.setText(field.title);
		container.addView(title);
		if (field.kind.equals("select")) {
			Spinner spinner = new Spinner(activity);
			FieldView fieldView = new FieldView(field, spinner);
			ArrayList<String> labels = new ArrayList<String>();
			for (FieldOption option : field.options) {
				labels.add(option.label);
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.action_spinner_item, labels);
			adapter.setDropDownViewResource(R.layout.action_spinner_item);
			spinner.setAdapter(adapter);
			// Links the new select to each earlier select whose name equals field.parent. Setting
			// a listener replaces the one before, so if two selects name the same parent, only the
			// later one stays linked.
			for (FieldView parent : view.fieldViews) {
				if (parent.field.name.equals(field.parent)) {
					((Spinner) parent.view).setOnItemSelectedListener(new SpinnerItemSelectedListener(view, fieldView,
							parent));
				}
			}
			view.fieldViews.add(fieldView);
			container.addView(spinner);
		} else if (field.kind.equals("check")) {
			// The check field is registered before its boxes, so it has an entry even when no box
			// is ticked. Every box of the field shares one listener built for that field.
			view.selectedItems.add(new NamePair(view, field.name, ""));
			for (FieldOption option : field.options) {
				CheckBoxItemView row = new CheckBoxItemView(view, activity);
				row.checkBox.setText(option.label);
				row.checkBox.setTag(option);
				row.checkBox.setOnCheckedChangeListener(new CheckBoxCheckedListener(view, field));
				container.addView(row);
			}
		} else if (field.kind.equals("photo")) {
			// Only one photo field is kept: a second photo field overwrites the name, the button
			// and the preview.
			view.photoField = field.name;
			Button take = new Button(activity);
			take.setText(R.string.action_take_photo);
			take.setOnClickListener(new TakePhotoClickListener(view));
			view.takePhotoView = take;
			view.photoPreviewView = new PreviewHolder(activity, new ClearImageClickListener(view));
			// The preview stays hidden until onActivityResult handles request 1.
			view.photoPreviewView.setVisibility(GONE);
			container.addView(take);
			container.addView(view.photoPreviewView);
		} else if (field.kind.equals("file")) {
			view.fileField = field.name;
			Button choose = new Button(activity);
			choose.setText(R.string.action_choose_file);
			choose.setOnClickListener(new OpenFileListClickListener(view));
			view.filePreviewHolder = new PreviewHolder(activity, new ClearFileClickListener(view));
			// Only the clear button is hidden here; onActivityResult shows it after a file is
			// picked.
			view.filePreviewHolder.clearButton.setVisibility(GONE);
			container.addView(choose);
			container.addView(view.filePreviewHolder);
		} else if (field.kind.equals("comment")) {
			final CommentInputView input = new CommentInputView(view, activity);
			input.editText.addTextChangedListener(new CommentLengthWatcher(view, input));
			// The counter starts at zero characters followed by the max-length text.
			input.counter.setText("0" + activity.getString(R.string.str_action_text_max));
			final ActionView form = view;
			// The comment's own send button submits the whole form, checking every field of the
			// form for required values.
			input.sendButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					handleButtonClick(form, v.getContext(), form.actionItem, form.formData.fields);
				}
			});
			view.fieldViews.add(new FieldView(field, input.editText));
			container.addView(input);
		} else if (field.kind.equals("image")) {
			// Image and images fields only display. They never enter fieldViews, so they send no
			// value.
			container.addView(preview(view, field.sourceId, new unnamed.ImagePreviewClickListener(view, field)));
		} else if (field.kind.equals("images")) {
			LinearLayout row = new LinearLayout(activity);
			for (unnamed.ImageItem image : field.images) {
				row.addView(preview(view, image.imageUrl, new unnamed.ImageOpenClickListener(view, image)));
			}
			container.addView(row);
		} else {
			// Number fields get a numeric keyboard, password fields hide their text, and every
			// other kind is kept to one line; each uses its own editor-action listener.
			EditText edit = new EditText(activity);
			edit.setText(field.value);
			if (field.kind.equals("number")) {
				edit.setInputType(InputType.TYPE_CLASS_NUMBER);
				edit.setOnEditorActionListener(new EditorActionNoopListener(view));
			} else if (field.kind.equals("password")) {
				edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				edit.setOnEditorActionListener(new EditorActionSwallowListener(view));
			} else {
				edit.setSingleLine();
				edit.setOnEditorActionListener(new EditorActionIgnoringListener(view));
			}
			view.fieldViews.add(new FieldView(field, edit));
			container.addView(edit);
		}
	}

	/** A small picture of the image; a tap opens it in the image dialog. */
	private static ImageView preview(ActionView view, String path, View.OnClickListener open) {
		// The 160 pixel square matches the 160 size asked of ApiClient.getImageUrl and the image
		// loader.
		ImageView image = new ImageView(view.activity);
		image.setLayoutParams(new LayoutParams(160, 160));
		image.setOnClickListener(open);
		view.activity.imageLoader.loadImage(view.activity, ApiClient.getImageUrl(view.activity, path, 160), image, 160,
				160, null, 0);
		return image;
	}

	/** A form that only shows: each field's title and value. */
	public static void addFields(ActionView view, LinearLayout container, ActionResult form) {
		for (ActionField field : form.fields) {
			TextView line = new TextView(view.activity);
			line.setText(field.title + ": " + field.value);
			container.addView(line);
		}
	}

	/** A row for each related action group; its button runs the group's first action. */
	public static void addFooter(ActionView view) {
		// Rows are appended to the container after whatever is already in it, so the groups appear
		// below the fields.
		for (ActionGroup group : view.formData.groups) {
			ActionItemLayout row = new ActionItemLayout(view, view.activity);
			row.actionButton.setText(group.title);
			row.actionButton.setOnClickListener(new ActionGroupClickListener(view, group));
			view.container.addView(row);
		}
	}

	/** Opens the action in the view's zone. */
	public static void runAction(ActionView view, BaseActivity activity, ActionItem item, int zid) {
		// Changes the caller's ActionItem in place before launching it.
		item.zid = zid;
		ActionLauncher.launch(activity, item, null);
	}

	/**
	 * Gathers the form's values and sends them to the button's action; an empty required field
	 * shows its message instead. A select sends its chosen option's value, check boxes their
	 * values, a photo or file its uri.
	 */
	public static void handleButtonClick(ActionView view, Context context, ActionItem item, ArrayList fields) {
		// ActionBundleFiller fills values first; the steps below then overwrite entries by field
		// name, so the later sources win.
		Bundle values = new Bundle();
		new ActionBundleFiller(view).fillBundle(values);
		for (FieldView fieldView : view.fieldViews) {
			// A select's entry is read as an int position and replaced by that option's value.
			// Bundle.getInt gives 0 when the key is missing, which picks the first option. With 3
			// options, a position of 3 or -1 becomes "".
			if (fieldView.view instanceof Spinner) {
				int position = values.getInt(fieldView.field.name);
				values.putString(fieldView.field.name,
						position < 0 || position >= fieldView.options.size() ? "" : fieldView.options.get(position).value);
			}
		}
		// Check-box pairs overwrite any entry of the same name that the filler wrote.
		for (NamePair pair : view.selectedItems) {
			values.putString(pair.first, pair.second);
		}
		if (view.photoUri != null) {
			values.putString(view.photoField, view.photoUri.toString());
		}
		if (view.fileUri != null) {
			values.putString(view.fileField, view.fileUri.toString());
		}
		// The required check runs after every value is in place. It stops at the first empty
		// required field in the fields order and shows only that field's message; a missing key
		// counts as empty.
		for (Object each : fields) {
			ActionField field = (ActionField) each;
			if (field.required && values.getString(field.name, "").equals("")) {
				ActionLauncher.showMessage(view.activity, field.message, null);
				return;
			}
		}
		view.submit(item, values);
	}

	/**
	 * Shows the progress dialog and starts a new thread. The network call runs there, and
	 * showResult is posted back through handler. An exception leaves the result null, which
	 * showResult reports as a failed load.
	 */
	private void submit(final ActionItem item, final Bundle values) {
		retryRunnable = new Runnable() {
			public void run() {
				ActionResult result = null;
				try {
					result = ApiClient.submitAction(activity, item, values);
				} catch (Exception e) {
					e.printStackTrace();
				}
				final ActionResult answer = result;
				handler.post(new Runnable() {
					public void run() {
						showResult(answer);
					}
				});
			}
		};
		progressDialog.show();
		new Thread(retryRunnable).start();
	}

	/** The server's answer: its message, then its target; a failed status offers retry and close. */
	private void showResult(final ActionResult answer) {
		// The dialog is dismissed in every branch before anything else is shown.
		progressDialog.dismiss();
		if (answer == null) {
			ActionLauncher.showMessage(activity, activity.getString(R.string.str_toast_load_failed), null);
		} else if (answer.status.success) {
			new AlertDialog.Builder(activity).setMessage(answer.status.message)
					.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							new ActionResultCallback(ActionView.this, answer).onRefresh();
						}
					}).show();
		} else {
			ActionInfo status = answer.status;
			// The same items array goes to the dialog and to its listener, so a tapped index can
			// be matched to its label.
			final CharSequence[] items = status.dialogItems(activity);
			new AlertDialog.Builder(activity).setTitle(status.message)
					.setItems(items, new ActionDialogClickListener(this, status, items)).show();
		}
	}

	/** A photo taken (request 1) or a file picked from the file list (request 3) is shown. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Android/data/"
					+ activity.getPackageName() + "/files/camera.jpg"));
			photoPreviewView.image.setImageBitmap(BitmapFactory.decodeFile(photoUri.getPath()));
			// The take-photo button is hidden while a photo preview is shown.
			takePhotoView.setVisibility(GONE);
			photoPreviewView.setVisibility(VISIBLE);
		} else if (requestCode == 3) {
			fileUri = data.getData();
			filePreviewHolder.image.setImageBitmap(BitmapFactory.decodeFile(fileUri.getPath()));
			filePreviewHolder.clearButton.setVisibility(VISIBLE);
		}
	}

	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(ActionView view) {
		return view.actionItem;
	}

	/**
	 * Returns the same item as getActionItem.
	 */
	public static ActionItem getCurrentItem(ActionView view) {
		return getActionItem(view);
	}

	public static ActionResult getFormData(ActionView view) {
		return view.formData;
	}

	public static LinearLayout getContainer(ActionView view) {
		return view.container;
	}

	public static ArrayList<FieldView> getFieldViews(ActionView view) {
		return view.fieldViews;
	}

	public static ArrayList<NamePair> getSelectedItems(ActionView view) {
		return view.selectedItems;
	}

	public static LoadingDialog getProgressDialog(ActionView view) {
		return view.progressDialog;
	}

	public static Runnable getRetryRunnable(ActionView view) {
		return view.retryRunnable;
	}

	public static void setPhotoUri(ActionView view, Uri uri) {
		view.photoUri = uri;
	}

	public static void setFileUri(ActionView view, Uri uri) {
		view.fileUri = uri;
	}

	public static View getTakePhotoView(ActionView view) {
		return view.takePhotoView;
	}

	public static View getPhotoPreviewView(ActionView view) {
		return view.photoPreviewView;
	}

	public static PreviewHolder getFilePreviewHolder(ActionView view) {
		return view.filePreviewHolder;
	}

	public static boolean isReady(ActionView view) {
		return view.ready;
	}

	public static void setReady(ActionView view, boolean ready) {
		view.ready = ready;
	}

	public static boolean hasPendingResult(ActionView view) {
		return view.resultPending;
	}

	public static void setResultPending(ActionView view, boolean pending) {
		view.resultPending = pending;
	}

	public static int getPendingRequestCode(ActionView view) {
		return view.pendingRequestCode;
	}

	public static void setPendingRequestCode(ActionView view, int requestCode) {
		view.pendingRequestCode = requestCode;
	}

	public static int getPendingResultCode(ActionView view) {
		return view.pendingResultCode;
	}

	public static void setPendingResultCode(ActionView view, int resultCode) {
		view.pendingResultCode = resultCode;
	}

	public static Intent getPendingIntent(ActionView view) {
		return view.pendingIntent;
	}

	public static void setPendingIntent(ActionView view, Intent intent) {
		view.pendingIntent = intent;
	}
}
