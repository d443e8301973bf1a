/*
 * Subclass of NFCUnregisteredTransferActivity that prepares NFC foreground-dispatch fields, binds
 * views once a layout is set, and moves the parent's transfer steps onto the right threads.
 * onCreate fills nfcAdapter, the intent filters, the tech lists and pendingIntent before
 * super.onCreate runs. It then calls setContentView, which fires injector and so runs
 * onViewChanged to look up views and attach click handlers. The transfer button reads card info
 * and starts queryTransferRecords. Create, query, balance, write-parameter, cancel, confirm and
 * submit steps run the parent's body on BackgroundExecutor, while record handling, verification,
 * card writing and dialogs are posted to UiThreadExecutor.
 */
package com.belnovan.jinhua.app.business.nfc;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcA;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.common.track.RPTrack;
import com.melvitix.jhsmk.R;

import com.belnovan.jinhua.app.util.ApiUtils;
import com.gyf.immersionbar.ImmersionBar;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.List;

import okio.ByteString;

public final class NFCUnregisteredTransferActivity_ extends NFCUnregisteredTransferActivity implements HasViews, OnViewChangedListener {

	/**
	 * Notifier that calls onViewChanged. It is made current during onCreate so that this activity
	 * registers with it, and each setContentView override below fires it.
	 */
	public final OnViewChangedNotifier injector = new OnViewChangedNotifier();
	public static final int DEFAULT_FLAG = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The previous notifier is saved here and restored after super.onCreate.
		// registerOnViewChangedListener attaches to whichever notifier is current, so injector
		// must be set first.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.currentNotifier;
		OnViewChangedNotifier.currentNotifier = injector;
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// getDefaultAdapter returns null on a device without NFC hardware, and the field is stored
		// as it is.
		nfcAdapter = NfcAdapter.getDefaultAdapter(this);
		// Filters, tech lists and the pending intent are built before super.onCreate runs. A tag
		// matches this tech list only if it supports both IsoDep and NfcA.
		intentFilters = new IntentFilter[]{
				new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)
		};
		techLists = new String[][]{
				new String[]{IsoDep.class.getName(), NfcA.class.getName()}
		};
		// With SINGLE_TOP, a tag discovered while this activity is on top goes back to the same
		// instance through onNewIntent instead of starting a new one.
		Intent intent = new Intent(this,
				getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		pendingIntent = PendingIntent.getActivity(this, 0,
				intent, 0);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.currentNotifier = previousNotifier;
		// Setting the layout here fires injector through the override below, and that is what runs
		// onViewChanged.
		setContentView(R.layout.activity_nfc_unregister_transfer);
	}

	@Override
	public void onViewChanged(HasViews viewFinder) {
		// Views are found by id in the current layout, and any id that has no match leaves its
		// field null.
		transferButton = viewFinder.internalFindViewById(R.id.bt_recharge);
		statusText = viewFinder.internalFindViewById(R.id.tv_navigation_label);
		tipText = viewFinder.internalFindViewById(R.id.tv_wd_balance);
		nfcImage = viewFinder.internalFindViewById(R.id.iv_nfc_read);
		amountText = viewFinder.internalFindViewById(R.id.tv_use_help);
		contentLayout = viewFinder.internalFindViewById(R.id.ll_flash);
		waitLayout = viewFinder.internalFindViewById(R.id.relative_content);
		final View view = viewFinder.internalFindViewById(R.id.do_back);
		final View view1 = viewFinder.internalFindViewById(R.id.do_back_image);
		// Both back views close the activity, and each is null-checked before a listener is
		// attached.
		if (view != null) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					finish();
				}
			});
		}
		if (view1 != null) {
			view1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					finish();
				}
			});
		}
		if (transferButton != null) {
			transferButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// A transfer starts only when balance is positive. A balance of zero or below
					// just closes the activity.
					if (balance > 0) {
						int amountInCents = balance;
						// The whole balance is passed as the amount, so a balance of 1250 is sent
						// as 1250. A null result takes the error branch and no transfer is queued.
						ByteString cardInfo = cardReader.readCardInfo(isoDep, amountInCents);
						if (cardInfo != null) {
							showWaitDialog();
							// The order number and card info are stored on the activity before
							// queryTransferRecords is queued, so both are set before its
							// background task starts.
							orderNo = ApiUtils.generateOrderNo();
							NFCUnregisteredTransferActivity_.this.cardInfo = cardInfo;
							queryTransferRecords();
						} else {
							RPTrack.n0(NFCUnregisteredTransferActivity_.this, "获取卡片支付信息失败", Boolean.FALSE);
						}
					} else {
						finish();
					}
				}
			});
		}
		if (amountText != null) {
			amountText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NFCUnregisteredTransferActivity_.this.startActivity(new Intent(NFCUnregisteredTransferActivity_.this, NFCQuestionActivity_.class));
				}
			});
		}
		// Unlike the views above, contentLayout, waitLayout and statusText are used without null
		// checks, so a layout lacking any of them would throw a NullPointerException here.
		contentLayout.setVisibility(View.VISIBLE);
		waitLayout.setVisibility(View.GONE);
		statusText.setText("NFC未登账户圈存");
		ImmersionBar.with(this).init();
		//卡片图片动画用户移动卡片
		Animator animator = AnimatorInflater.loadAnimator(this, R.animator.translation_x);
		// The animator loaded from resources is bound to nfcImage before it starts.
		animator.setTarget(nfcImage);
		animator.start();
	}

	public NFCUnregisteredTransferActivity_() {
		new HashMap<>();
	}

	@Override
	public void createTransfer() {
		// The parent's implementation is queued on BackgroundExecutor with zero delay, and this
		// call returns at once. Any Throwable from the task goes to the default uncaught exception
		// handler. The other background overrides follow this same pattern.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					NFCUnregisteredTransferActivity_.super.createTransfer();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void queryTransferRecords() {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					NFCUnregisteredTransferActivity_.super.queryTransferRecords();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void handleTransferRecords(final List<JSONObject> records) {
		// Zero-delay posting through UiThreadExecutor runs the parent's code on the main thread,
		// even when a background task makes the call.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				NFCUnregisteredTransferActivity_.super.handleTransferRecords(records);
			}
		}, 0L);
	}

	@Override
	public void queryBalance(final String transName) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					NFCUnregisteredTransferActivity_.super.queryBalance(transName);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void requestWriteParams() {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					NFCUnregisteredTransferActivity_.super.requestWriteParams();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void prepareWrite() {
		// The wait dialog is shown, and then requestWriteParams is called. Because that method is
		// overridden above, its work moves onto a background task. The parent's prepareWrite is
		// never called.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				showWaitDialog(NFCUnregisteredTransferActivity_.this, "准备写卡，请勿移动卡片", Boolean.FALSE);
				requestWriteParams();
			}
		}, 0L);
	}

	@Override
	public void cancelTransfer() {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					NFCUnregisteredTransferActivity_.super.cancelTransfer();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void confirmTransfer() {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					NFCUnregisteredTransferActivity_.super.confirmTransfer();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void verifyTransferResult(final ByteString random, final String state) {
		// random and state are final so the posted Runnable can capture them.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				NFCUnregisteredTransferActivity_.super.verifyTransferResult(random, state);
			}
		}, 0L);
	}

	@SuppressWarnings({
			"unchecked",
			"TypeParameterUnusedInFormals"
	})
	@Override
	public <T extends View> T internalFindViewById(int id) {
		// The cast is unchecked. A caller that asks for the wrong view type gets a
		// ClassCastException at its own assignment, not here.
		return (T) findViewById(id);
	}

	@Override
	public void submitCardData(final String cardData) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					NFCUnregisteredTransferActivity_.super.submitCardData(cardData);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void showRetryDialog() {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				NFCUnregisteredTransferActivity_.super.showRetryDialog();
			}
		}, 0L);
	}

	@Override
	public void writeCard(final String amount, final String cardSeq, final String random) {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				NFCUnregisteredTransferActivity_.super.writeCard(amount, cardSeq, random);
			}
		}, 0L);
	}

	@Override
	public void showDisconnectedTip() {
		// The parent's body is replaced entirely: a fixed message is passed to RPTrack.m0 on the
		// main thread.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				RPTrack.m0(NFCUnregisteredTransferActivity_.this,
						"市民卡连接已断开，请将市民卡重新置于NFC手机背面感应区");
			}
		}, 0L);
	}

	@Override
	public void showUnsupportedTip() {
		// As in showDisconnectedTip, the parent is not called, and a different fixed message goes
		// to RPTrack.m0 on the main thread.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				RPTrack.m0(NFCUnregisteredTransferActivity_.this,
						"读取失败，该市民卡不支持当前操作");
			}
		}, 0L);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Injector fires after the layout is attached, so onViewChanged always sees the new view
		// tree. All three setContentView variants do this.
		injector.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		injector.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		injector.notifyViewChanged(this);
	}

}
