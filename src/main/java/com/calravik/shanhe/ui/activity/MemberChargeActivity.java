/*
 * Top-up screen for a member's stored balance. On start it reads member identifiers from the
 * launching Intent and asks MemberDetailPresenter for the member's details, which come back
 * through showDetails. Preset tiles fill the amount field, the cash option sets flag and
 * reChangrMode, and submit calls cash(), which posts the recharge and branches on flag when the
 * reply has code 0. The cash branch resets the form and reloads the balance; the other branches
 * start a payment-code scan (onActivityResult, then payfor) or show a QR code in qrDialog. A
 * String event on EventBus containing "member" closes qrDialog and refreshes the balance.
 */
package com.calravik.shanhe.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.MemberBaseBean;
import com.calravik.shanhe.bean.MemberChargeMoneyBean;
import com.calravik.shanhe.bean.MemberDetailBean;
import com.calravik.shanhe.contract.MemberDetailContract;
import com.calravik.shanhe.model.MemberDetailModel;
import com.calravik.shanhe.network.ShanHeClient3;
import com.calravik.shanhe.presenter.MemberDetailPresenter;
import com.calravik.shanhe.util.BitmapUtil;
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.GsonTools;
import com.calravik.shanhe.util.ScreenUtil;
import com.calravik.shanhe.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The view half of MemberDetailContract: the presenter attached in initData delivers its reply to
 * showDetails.
 */
public class MemberChargeActivity extends BaseActivity implements
		MemberDetailContract.IMemberDetailView {

	/**
	 * Filled by ButterKnife.bind in onCreate, so these views are only usable after that call.
	 */
	@BindView(R.id.app_member_charge)
	AppBarLayout appMemberCharge;
	@BindView(R.id.tool_member_charge)
	Toolbar toolMemberCharge;
	@BindView(R.id.tv_member_charge_lev)
	TextView tvMemberChargeLev;
	@BindView(R.id.tv_member_charge_card)
	TextView tvMemberChargeCard;
	@BindView(R.id.tv_member_charge_money)
	TextView tvMemberChargeMoney;
	@BindView(R.id.tv_member_charge_chongzhi_100)
	TextView tvMemberChargeChongzhi100;
	@BindView(R.id.iv_member_charge_chongzhi_100_yes)
	ImageView ivMemberChargeChongzhi100Yes;
	@BindView(R.id.tv_member_charge_chongzhi_200)
	TextView tvMemberChargeChongzhi200;
	@BindView(R.id.iv_member_charge_chongzhi_200_yes)
	ImageView ivMemberChargeChongzhi200Yes;
	@BindView(R.id.tv_member_charge_chongzhi_300)
	TextView tvMemberChargeChongzhi300;
	@BindView(R.id.iv_member_charge_chongzhi_300_yes)
	ImageView ivMemberChargeChongzhi300Yes;
	@BindView(R.id.et_member_charge_chongzhi_money)
	EditText etMemberChargeChongzhiMoney;
	@BindView(R.id.ll_member_charge_chongzhifangshi_xianjin)
	LinearLayout llMemberChargeChongzhifangshiXianjin;
	@BindView(R.id.iv_member_charge_chongzhi_xianjin_yes)
	ImageView ivMemberChargeChongzhiXianjinYes;
	@BindView(R.id.ll_member_charge_chongzhifangshi_saoma)
	LinearLayout llMemberChargeChongzhifangshiSaoma;
	@BindView(R.id.iv_member_charge_chongzhi_saoma_yes)
	ImageView ivMemberChargeChongzhiSaomaYes;
	@BindView(R.id.ll_member_charge_chongzhifangshi_yimafu)
	LinearLayout llMemberChargeChongzhifangshiYimafu;
	@BindView(R.id.iv_member_charge_chongzhi_yimafu_yes)
	ImageView ivMemberChargeChongzhiYimafuYes;
	@BindView(R.id.tv_member_charge_chongzhi_commit)
	TextView tvMemberChargeChongzhiCommit;
	TextView tvMemberChargeTitle;

	/**
	 * Defaults to "" when the Intent lacks the extra; showDetails later replaces it with the
	 * member number from the detail reply, and that value is what cash() sends.
	 */
	private String associatorNumber = "";
	private String cell = "";
	private String card = "";
	private String cardNumber = "";
	private MemberDetailPresenter memberDetailPresenter;
	/**
	 * Payment method chosen on screen. Only the cash option sets it, to 1, and a cash success
	 * resets it to 0. The other two options
	 * only show a toast, so the 2 and other branches in cash() are reached only if something else
	 * sets it.
	 */
	private int flag;
	/**
	 * Label sent as the recharge mode. It is null until the cash option is chosen, and set back to
	 * null after a cash success.
	 */
	private String reChangrMode;
	/**
	 * Rebuilt by showPaySuccessLoading on every call, so these fields always point at the most
	 * recently created dialog.
	 */
	Dialog pslDialog;
	ImageView ivDialogPayLoadingLoading;
	TextView tvDialogPayLoadingLoading;
	TextView tvDialogPayLoadingTitle;
	TextView tvDialogPayLoadingIng;
	TextView tvDialogPayLoadingS;
	/**
	 * Set from the recharge reply in the flag 2 branch, just before the scanner opens.
	 */
	private String rechargerecordNumber;


	@Override
	public int initLayout() {
		return R.layout.module_activity_member_charge;
	}

	@Override
	public void updateSuccess() {

	}

	/**
	 * initData starts the detail request before the toolbar and EventBus are set up; the reply
	 * lands in showDetails later, on the main thread.
	 */
	@Override
	public void init() {
		initData();
		initToolBar();
		initEvenBus();
	}
	private void initEvenBus() {
		EventBus.getDefault().register(this);
	}

	/**
	 * Pairs with the register in initEvenBus; without it the bus keeps this Activity and onEvent
	 * could run after destroy.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	private void initToolBar() {
		toolMemberCharge.setTitle("");
		setSupportActionBar(toolMemberCharge);
		toolMemberCharge
				.setNavigationIcon(R.mipmap.back);
		// The back arrow just closes the screen; nothing is saved or cancelled.
		toolMemberCharge.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	public void initData() {
		// Each extra is optional; a missing one leaves "", which is then passed to getDetails as
		// is.
		if (getIntent().hasExtra("associatorNumber")) {
			associatorNumber = getIntent().getStringExtra("associatorNumber");
		}
		if (getIntent().hasExtra("cell")) {
			cell = getIntent().getStringExtra("cell");
		}
		if (getIntent().hasExtra("card")) {
			card = getIntent().getStringExtra("card");
		}
		if (getIntent().hasExtra("cardNumber")) {
			cardNumber = getIntent().getStringExtra("cardNumber");
		}
		// attachView must come before getDetails so the reply has a view to reach.
		memberDetailPresenter = new MemberDetailPresenter(new
				MemberDetailModel());
		memberDetailPresenter.attachView(this);

		memberDetailPresenter.getDetails(associatorNumber, cell,
				card);
	}

	@OnClick({R.id.tv_member_charge_chongzhi_100, R.id
			.tv_member_charge_chongzhi_200, R.id.tv_member_charge_chongzhi_300,
			R.id.ll_member_charge_chongzhifangshi_xianjin, R.id
					.ll_member_charge_chongzhifangshi_saoma, R.id
					.ll_member_charge_chongzhifangshi_yimafu, R.id
					.tv_member_charge_chongzhi_commit})
	public void onViewClicked(View view) {
		// A preset tile goes through setColor, which clears all three tiles first and then marks
		// the tapped one, so only one shows as chosen. The field then gets the tile's amount; for
		// example, tapping 200 sets the text "200".
		switch (view.getId()) {
			case R.id.tv_member_charge_chongzhi_100:
				setColor(tvMemberChargeChongzhi100, ivMemberChargeChongzhi100Yes);
				etMemberChargeChongzhiMoney.setText("100");
				break;
			case R.id.tv_member_charge_chongzhi_200:
				setColor(tvMemberChargeChongzhi200, ivMemberChargeChongzhi200Yes);
				etMemberChargeChongzhiMoney.setText("200");
				break;
			case R.id.tv_member_charge_chongzhi_300:
				setColor(tvMemberChargeChongzhi300, ivMemberChargeChongzhi300Yes);
				etMemberChargeChongzhiMoney.setText("300");
				break;
			case R.id.tv_member_charge_chongzhi_commit:
				//提交充值信息
				if (TextUtils.isEmpty(etMemberChargeChongzhiMoney.getText().toString())) {
					ToastUtil.showToast("请填写充值金额");
					return;
				}

				cash();

				break;
			// Marks cash as the method, then settv switches the submit button to the main colour.
			case R.id.ll_member_charge_chongzhifangshi_xianjin:
				setBg(llMemberChargeChongzhifangshiXianjin,
						ivMemberChargeChongzhiXianjinYes);
				flag = 1;
				reChangrMode="现金";
				settv();
				break;
			// These two options only toast; flag, reChangrMode and the highlights stay as they
			// were.
			case R.id.ll_member_charge_chongzhifangshi_saoma:
				ToastUtil.showToast("功能暂未开放，敬请期待...");
				break;
			case R.id.ll_member_charge_chongzhifangshi_yimafu:
				ToastUtil.showToast("功能暂未开放，敬请期待...");
				break;
			default:
				break;
		}
	}

	private void cash() {
		// The generic loading dialog opens first; for cash, pslDialog is also shown before the
		// request is sent.
		showLoadingDialog();
		if (flag == 1) {//现金
			showPaySuccessLoading();
		}
		// The member number comes from the detail reply. The second argument joins the member id
		// and merchant number as strings, for example "12" + "M01" gives "12M01".
		ShanHeClient3.getShanHeRetrofitInstance().rechargeMoney
				(
						associatorNumber,
						Global.getSpGlobalUtil().getMemberId() + Global
								.getSpGlobalUtil().getMerchantNumber(), "0",
						etMemberChargeChongzhiMoney.getText().toString(),
						reChangrMode,
						Global.getSpGlobalUtil().getUserNumber()
				)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<MemberChargeMoneyBean>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(MemberChargeMoneyBean memberDetailBean) {
						// Code 0 means the recharge was accepted. Any other code shows the server
						// message, and needLogin gets the code to decide on its own handling.
						if (memberDetailBean.getCode() == 0) {

							// setColor(null, null) and setBg(null, null) clear every highlight.
							// Reloading the details makes the balance line show the new amount.
							if (flag == 1) {
								if (pslDialog != null) {
									pslDialog.dismiss();
								}
								etMemberChargeChongzhiMoney.setText("");
								setColor(null, null);
								setBg(null, null);
								flag = 0;
								reChangrMode = null;
								ToastUtil.showToast("充值成功");
								memberDetailPresenter.getDetails(associatorNumber, cell, card);
							} else if (flag == 2) {
								// This branch cannot go on without the order number from the
								// reply. It stores that number and opens the scanner, whose result
								// comes back in onActivityResult.
								if (TextUtils.isEmpty(memberDetailBean.getRechargerecordNumber())) {
									ToastUtil.showToast("预置订单号为空");
									return;
								}
								rechargerecordNumber = memberDetailBean.getRechargerecordNumber();
								toScanQRCode();
							} else {
								// Same order-number check; the number is then passed to getQrCode
								// to fetch a code for the customer to scan.
								if (TextUtils.isEmpty(memberDetailBean.getRechargerecordNumber())) {
									ToastUtil.showToast("预置订单号为空");
									return;
								}
								getQrCode(memberDetailBean.getRechargerecordNumber());

							}
						} else {
							ToastUtil.showToast(memberDetailBean.getMsg());
							needLogin(memberDetailBean.getCode());
						}

					}

					// RxJava ends with either onError or onComplete, so the loading dialog is
					// dismissed once on either path.
					@Override
					public void onError(Throwable e) {
						ToastUtil.showError();
						dismissLoadingDialog();
					}

					@Override
					public void onComplete() {
						dismissLoadingDialog();
					}
				});
	}

	private void setCountDownTimer() {
		if (pslDialog != null && pslDialog.isShowing()) {
			new CountDownTimer(4000, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					tvDialogPayLoadingS.setVisibility(View.VISIBLE);
					tvDialogPayLoadingLoading.setVisibility(View.GONE);
					tvDialogPayLoadingIng.setVisibility(View.GONE);
					ivDialogPayLoadingLoading.setVisibility(View.VISIBLE);
					tvDialogPayLoadingTitle.setText("支付成功");
					tvDialogPayLoadingS.setText((millisUntilFinished / 1000) + "s后关闭");
				}

				@Override
				public void onFinish() {
					pslDialog.dismiss();

				}
			}.start();

		}
		memberDetailPresenter.getDetails(associatorNumber, cell,
				card);
	}

	/**
	 * Builds the payment-progress dialog. It cannot be cancelled by touch or back, so only its
	 * close button or code dismisses it, and dismissing restores the window alpha that was dimmed
	 * to 0.5 here.
	 */
	private void showPaySuccessLoading() {
		View dialogView1 = LayoutInflater.from(MemberChargeActivity.this).inflate(R.layout.module_dialog_pay_loading, null);
		ivDialogPayLoadingLoading = (ImageView) dialogView1.findViewById(R.id
				.iv_dialog_pay_loading_loading);
		TextView tvDialogPayLoadingDel = (TextView) dialogView1.findViewById(R
				.id.tv_dialog_pay_loading_del);
		tvDialogPayLoadingTitle = (TextView) dialogView1.findViewById(R.id
				.tv_dialog_pay_loading_title);
		tvDialogPayLoadingIng = (TextView) dialogView1.findViewById(R.id
				.tv_dialog_pay_loading_ing);
		tvDialogPayLoadingS = (TextView) dialogView1.findViewById(R.id
				.tv_dialog_pay_loading_s);
		FontHelper.injectFont(tvDialogPayLoadingDel);
		tvDialogPayLoadingDel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pslDialog.dismiss();
			}
		});
		Display display1 = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
		int displayHeight = display1.getHeight();
		int displayWidth = display1.getWidth();
		// Sized from the screen; on a 1080x1920 display this gives 1080*4/5 = 864 wide and
		// 1920*3/8 = 720 high.
		LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(displayWidth * 4 / 5, displayHeight * 3 / 8);
		pslDialog = new Dialog(MemberChargeActivity.this, R.style.CommonDialog);
		backgroundAlpha(MemberChargeActivity.this, 0.5f);
		pslDialog.addContentView(dialogView1, layoutParams1);
		pslDialog.setCanceledOnTouchOutside(false);
		pslDialog.setCancelable(false);
		pslDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				backgroundAlpha(MemberChargeActivity.this, 1f);
			}
		});
		pslDialog.show();


	}

	/**
	 * Launches the ZXing scanner through ScanQRCodeActivity, with extras type "pay" and the
	 * current amount text. The result comes back under IntentIntegrator.REQUEST_CODE.
	 */
	private void toScanQRCode() {
		new IntentIntegrator(MemberChargeActivity.this)
				.setCaptureActivity(ScanQRCodeActivity.class)
				.setPrompt("")
				.setCameraId(0)
				.setBeepEnabled(false)
				.addExtra("type", "pay")
				.addExtra("money", etMemberChargeChongzhiMoney.getText().toString())
				.setBarcodeImageEnabled(true)

				.initiateScan();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes are ignored. A null getContents() means the scan was cancelled, so
		// nothing is sent.
		if (requestCode == IntentIntegrator.REQUEST_CODE) {
			IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
			if (result != null) {
				if (result.getContents() == null) {
					return;
				}
				payfor(result.getContents());
			}
		}
	}

	/**
	 * Global.getQrCodeType classifies the scanned code; an empty result means it is not a payment
	 * code, and the request is dropped with a toast.
	 */
	private void payfor(String authCode) {
		String qrCodeType = Global.getQrCodeType(authCode);
		if (TextUtils.isEmpty(qrCodeType)) {
			ToastUtil.showToast("非付款码！");
			return;
		}
		Map<String, String> mp3 = new HashMap<>();
		mp3.put("alias", Global.getSpGlobalUtil().getJPushAlias());
		mp3.put("tag", Global.getSpGlobalUtil().getJPushTag());
		mp3.put("msg", "收款成功");
		mp3.put("title", "乐返");
		mp3.put("appKey", "YOUR_JPUSH_APP_KEY");
		mp3.put("appSecret", "YOUR_JPUSH_APP_SECRET");


		// shopNumber and merchantNumber both carry the merchant number. equipmentType is an
		// Integer, so Gson writes it as a bare 1, while the other values are strings.
		final Map<String, Object> map = new HashMap<>();
		map.put("totalMoney", etMemberChargeChongzhiMoney.getText().toString());
		map.put("paymentType", qrCodeType);
		map.put("shopNumber", Global.getSpGlobalUtil().getMerchantNumber());
		map.put("clerkNumber", Global.getSpGlobalUtil().getUserNumber());
		map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
		map.put("authCode", authCode);
		map.put("codeType", "Barcode_Pay");
		map.put("equipmentNumber", Global.getSpGlobalUtil().getJPushAlias());
		map.put("equipmentType", 1);
		// The push map is serialised first, so the request JSON carries it as one escaped JSON
		// string, not as a nested object.
		map.put("jpushMessage", new Gson().toJson(mp3));

		String json = new Gson().toJson(map);
		RequestBody body = RequestBody.create(MediaType.parse
				("application/json; charset=utf-8"), json);
		showLoadingDialog();
		ShanHeClient3.getShanHeRetrofitInstance()
				.getPayMessage(body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<MemberBaseBean>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(MemberBaseBean memberBaseBean) {

					}

					@Override
					public void onError(Throwable e) {
						ToastUtil.showError();
						dismissLoadingDialog();
					}

					@Override
					public void onComplete() {
						dismissLoadingDialog();
					}
				});
	}

	/**
	 * Asks the server for a payment QR code tied to the preset order number; on code 0 the reply's
	 * msg field holds the code content.
	 */
	private void getQrCode(String orderId) {

		final Map<String, Object> map = new HashMap<>();
		map.put("memberOrderId", orderId);
		// User type "0" sends the payment user as operatorId; every other type, including null,
		// sends the user number.
		if ("0".equals(Global.getSpGlobalUtil().getUserType())) {
			map.put("operatorId", Global.getSpGlobalUtil().getPaymentUser());
		} else {
			map.put("operatorId", Global.getSpGlobalUtil().getUserNumber());

		}
		map.put("storeNumber", Global.getSpGlobalUtil().getStoreNumber());
		map.put("equipmentNumber", Global.getSpGlobalUtil().getCode());
		map.put("EQUIPMENT_TYPE", "0");
		map.put("uniquelyCode", Global.getSpGlobalUtil().getAliCode());
		map.put("uniCodeStandby", Global.getSpGlobalUtil().getAliCode());
		// totalFee is the raw text of the amount field, the same string that was sent to
		// rechargeMoney.
		map.put("totalFee", etMemberChargeChongzhiMoney.getText().toString());
		map.put("userType", Global.getSpGlobalUtil().getUserType());
		map.put("loginCode", Global.getSpGlobalUtil().getVerifyCode());
		map.put("type", "fuyou");
		String json = GsonTools.toJson(map);
		RequestBody body = RequestBody.create(MediaType.parse
				("application/json; charset=utf-8"), json);
		Log.e(TAG, "sendCoupon");
		showLoadingDialog();
		ShanHeClient3.getShanHeRetrofitInstance()
				.getOneCode(body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<MemberBaseBean>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(MemberBaseBean memberBaseBean) {
						// On success msg carries the QR payload and not a message. On failure it
						// is shown as a toast, and the loading dialog still closes in onComplete.
						if (memberBaseBean.getCode() == 0) {
							String qrCode = memberBaseBean.getMsg();
							showQrDialog(qrCode);
						} else {
							ToastUtil.showToast(memberBaseBean.getMsg());
						}

					}

					@Override
					public void onError(Throwable e) {
						ToastUtil.showError();
						dismissLoadingDialog();
					}

					@Override
					public void onComplete() {
						dismissLoadingDialog();
					}
				});
	}

	Dialog qrDialog;

	/**
	 * Renders the code into a dialog. qrDialog is kept in a field so that onEvent can close it
	 * when the payment succeeds.
	 */
	private void showQrDialog(String str) {

		View dialogViewQrcode = LayoutInflater.from(MemberChargeActivity
				.this).inflate(R.layout.module_dialog_mer_mak_qrcode, null);
		ImageView ivDialogMemberMarketQrcodeErweima = (ImageView)
				dialogViewQrcode.findViewById(R.id
						.iv_dialog_member_market_qrcode_erweima);
		TextView tvDialogMemberMarketQrcodeSave = (TextView) dialogViewQrcode
				.findViewById(R.id.tv_dialog_member_market_qrcode_save);
		TextView tvDialogMemberMarketQrcodeCancle = (TextView) dialogViewQrcode
				.findViewById(R.id.tv_dialog_member_market_qrcode_cancle);
		FontHelper.injectFont(tvDialogMemberMarketQrcodeCancle);
		// The encoded text is the server string plus the amount; for example, "abc" with amount
		// "100" becomes "abc&totalFee=100", drawn as a 220dp by 220dp square converted to pixels.
		ivDialogMemberMarketQrcodeErweima.setImageBitmap(BitmapUtil
				.create2DCoderBitmap(str+"&totalFee="+etMemberChargeChongzhiMoney.getText().toString(),
						ScreenUtil
								.dip2px(MemberChargeActivity.this, 220), ScreenUtil
								.dip2px(MemberChargeActivity.this, 220)));
		tvDialogMemberMarketQrcodeCancle.setOnClickListener(new View
				.OnClickListener() {
			@Override
			public void onClick(View v) {
				qrDialog.dismiss();
			}
		});
		// Only the close button is offered; the save option is hidden.
		tvDialogMemberMarketQrcodeSave.setVisibility(View.GONE);
		Display display2 = getWindowManager().getDefaultDisplay();
		// 为获取屏幕宽、高
		int displayHeight2 = display2.getHeight();
		int displayWidth2 = display2.getWidth();
		// Taller than the progress dialog; on a 1080x1920 display this is 864 by 1645, since
		// 1920*6/7 truncates to 1645.
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(displayWidth2 * 4 / 5, displayHeight2 * 6 / 7);

		qrDialog = new Dialog(MemberChargeActivity.this, R.style.CommonDialog);

		backgroundAlpha(MemberChargeActivity.this, 0.5f);
		qrDialog.addContentView(dialogViewQrcode, layoutParams2);
		qrDialog.setCanceledOnTouchOutside(false);
		qrDialog.setCancelable(false);
		qrDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				backgroundAlpha(MemberChargeActivity.this, 1f);
			}
		});
		qrDialog.show();
	}

	/**
	 * Receives any String posted to the default EventBus and acts only when it contains "member".
	 * With the default thread mode it runs on the posting thread, so these view updates need the
	 * post to happen on the main thread.
	 */
	@Subscribe
	public void onEvent(String str) {
		Log.e(TAG, "onEvent: 充值成功");
		if (str.contains("member")) {
			if (qrDialog != null && qrDialog.isShowing()) {
				qrDialog.dismiss();
			}
			// Reloads the balance and clears the amount and highlights; flag and reChangrMode are
			// not reset here.
			memberDetailPresenter.getDetails(associatorNumber, cell,
					card);
			etMemberChargeChongzhiMoney.setText("");
			setColor(null, null);
			setBg(null, null);

		}
	}

	/**
	 * 设置添加屏幕的背景透明度
	 *
	 */
	public void backgroundAlpha(Activity bgAlpha, float bgAlphaFloat) {
		// Changes the alpha of the whole Activity window: 0.5 dims it while a dialog is up, and 1
		// restores it. FLAG_BLUR_BEHIND is added on every call and not cleared here.
		WindowManager.LayoutParams lp = bgAlpha.getWindow().getAttributes();
		lp.alpha = bgAlphaFloat; //0.0-1.0
		bgAlpha.getWindow().addFlags(WindowManager.LayoutParams
				.FLAG_BLUR_BEHIND);
		bgAlpha.getWindow().setAttributes(lp);
	}

	@Override
	public void showDetails(MemberDetailBean memberDetailBean) {
		// Replaces the Intent's member number with the server's, so later recharges use the number
		// from this reply.
		associatorNumber = memberDetailBean.getResult().getAssociatorNumber();
		tvMemberChargeLev.setText(memberDetailBean.getResult().getCardName());
		tvMemberChargeCard.setText(memberDetailBean.getResult().getCell());
		// The balance is shown as returned, followed by the 元 unit; for example, 150.0 displays as
		// "150.0元".
		tvMemberChargeMoney.setText(memberDetailBean.getResult()
				.getAccountBalance() + "元");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	/**
	 * Puts the submit button in its active colours once a method is chosen; nothing shown here
	 * reverts it.
	 */
	private void settv() {
		tvMemberChargeChongzhiCommit.setBackgroundColor(ContextCompat
				.getColor(MemberChargeActivity.this, R.color.main_color));
		tvMemberChargeChongzhiCommit.setTextColor(ContextCompat.getColor(
				MemberChargeActivity.this, R.color.white));
	}

	/**
	 * Sets all three method rows back to white and hides their ticks, then highlights the given
	 * row. Passing null clears them all; when ll is not null, iv must not be null either.
	 */
	private void setBg(LinearLayout ll, ImageView iv) {
		llMemberChargeChongzhifangshiXianjin.setBackground(ContextCompat
				.getDrawable(MemberChargeActivity.this, R.color.white));
		llMemberChargeChongzhifangshiSaoma.setBackground(ContextCompat
				.getDrawable(MemberChargeActivity.this, R.color.white));
		llMemberChargeChongzhifangshiYimafu.setBackground(ContextCompat
				.getDrawable(MemberChargeActivity.this, R.color.white));
		ivMemberChargeChongzhiXianjinYes.setVisibility(View.GONE);
		ivMemberChargeChongzhiSaomaYes.setVisibility(View.GONE);
		ivMemberChargeChongzhiYimafuYes.setVisibility(View.GONE);
		if (ll != null) {
			ll.setBackground(ContextCompat.getDrawable(MemberChargeActivity.this,
					R.drawable.btn_logout_pink_low));
			iv.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Same reset-then-mark pattern for the three amount tiles; passing null leaves every tile
	 * unmarked.
	 */
	private void setColor(TextView tv, ImageView iv) {
		tvMemberChargeChongzhi100.setBackground(ContextCompat.getDrawable
				(MemberChargeActivity.this, R.drawable.bg_red_rectangle_4));
		tvMemberChargeChongzhi200.setBackground(ContextCompat.getDrawable
				(MemberChargeActivity.this, R.drawable.bg_red_rectangle_4));
		tvMemberChargeChongzhi300.setBackground(ContextCompat.getDrawable
				(MemberChargeActivity.this, R.drawable.bg_red_rectangle_4));
		ivMemberChargeChongzhi100Yes.setVisibility(View.GONE);
		ivMemberChargeChongzhi200Yes.setVisibility(View.GONE);
		ivMemberChargeChongzhi300Yes.setVisibility(View.GONE);
		if (tv != null) {
			tv.setBackground(ContextCompat.getDrawable(MemberChargeActivity.this,
					R.drawable.btn_logout_pink_low));
			iv.setVisibility(View.VISIBLE);
		}

	}

}
