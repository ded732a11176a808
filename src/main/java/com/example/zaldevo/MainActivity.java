/*
 * Connects a button screen to the static ZaldeVo API. Each button makes one call: init, login,
 * role data, payment or exit. The shared appid and appkey go to init, login and payment. Results
 * come back only through listener callbacks, which log or toast and keep no state. The exit button
 * and the Back key both ask ZaldeVo to exit and end the process when it reports success.
 */
package com.example.zaldevo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.pellatra.tylj.aligames.R;
import com.zaldevo.common.ApiListenerInfo;
import com.zaldevo.common.ExitListener;
import com.zaldevo.common.InitListener;
import com.zaldevo.common.ZaldeVo;
import com.zaldevo.common.UserApiListenerInfo;
import com.zaldevo.model.LoginMessageinfo;
import com.zaldevo.model.PaymentInfo;

/**
 * Five buttons drive ZaldeVo calls, and every lifecycle callback is forwarded to ZaldeVo after super.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	/**
	 * Read by initInterface, login and payment, so all three calls send the same id and key.
	 */
	private int appid = 100499;
	private String appkey = "YOUR_APP_KEY";
	public Button mBtninit,mBtnlogin,mBtninfo,mBtnpay,mBtnexit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Runs before initView, so ZaldeVo has the activity before any button can fire.
		ZaldeVo.onCreate(MainActivity.this);
		initView();
		// The logout toast shows the callback object's string with "登出" appended.
		ZaldeVo.setUserListener(new UserApiListenerInfo() {

			@Override
			public void onLogout(Object obj) {
				super.onLogout(obj);
				Toast.makeText(MainActivity.this, obj.toString()+"登出", Toast.LENGTH_LONG).show();
			}
		});
			
		
	}

	private void initView() {
		// Each cast assumes the layout holds these ids; a missing one leaves a null field and the
		// setOnClickListener call below throws.
		mBtninit = (Button) findViewById(R.id.initbt);
		mBtnlogin = (Button) findViewById(R.id.loginbt);
		mBtninfo = (Button) findViewById(R.id.info);
		mBtnpay = (Button) findViewById(R.id.paybt);
		mBtnexit =(Button) findViewById(R.id.exitbt);
		mBtninit.setOnClickListener(this);
		mBtnlogin.setOnClickListener(this);
		mBtninfo.setOnClickListener(this);
		mBtnpay.setOnClickListener(this);
		mBtnexit.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id; an id outside these five does nothing.
		if (v.getId() == R.id.initbt) {
			ZaldeVo.initInterface(MainActivity.this, appid, appkey,
					new InitListener() {

						@Override
						public void fail(String msg) {
							Log.i("rs",msg);
						}

						@Override
						public void Success(String msg) {
							Log.i("rs","初始化成功"+msg);
						}

					});
		} else if (v.getId() == R.id.loginbt) {
			ZaldeVo.login(MainActivity.this, appid, appkey, new ApiListenerInfo() {

				@Override
				public void onSuccess(Object obj) {
					if (obj != null) {
						// The cast assumes a successful login delivers a LoginMessageinfo; a null
						// result is skipped and nothing is logged.
						LoginMessageinfo messageinfo = (LoginMessageinfo) obj;
						String result = messageinfo.getResult();
						String msg = messageinfo.getMsg();
						String gametoken = messageinfo.getGametoken();
						String time = messageinfo.getTime();
						String uid = messageinfo.getUid();
						String sessid = messageinfo.getSessid();
						Log.i("rs", "登录结果:"+result+"|msg"+msg+"|gametoken"+gametoken+"|time"+time+"|uid"+uid+"|sessid"+sessid);
					}
				}
			});
		} else if (v.getId() == R.id.info) {
			// Sends the event name "enterServer" followed by ten fixed string values.
			ZaldeVo.setExtData(MainActivity.this,"enterServer", "11","王者","99","1", "1区","80", "8", "逍遥","21322222","54456588");
		} else if (v.getId() == R.id.paybt) {
			// Billno and extrainfo each read System.currentTimeMillis() separately, so they can
			// differ by a millisecond, and two taps within one millisecond repeat the order
			// number.
			PaymentInfo paymentInfo =new PaymentInfo();
			paymentInfo.setAppid(appid);
			paymentInfo.setAppKey(appkey);// appKey
			// 渠道号
			paymentInfo.setAgent("");
			paymentInfo.setAmount("1");
			// 订单号
			paymentInfo.setBillno(System.currentTimeMillis() + "");
			// 扩展参数
			paymentInfo.setExtrainfo(System.currentTimeMillis() + "");
			// 商品名字
			paymentInfo.setSubject("元宝");
			// 是否是测试
			paymentInfo.setIstest("1");
			// 角色id
			paymentInfo.setRoleid("1111");
			// 角色名称
			paymentInfo.setRolename("九游");
			// 角色等级
			paymentInfo.setRolelevel("100");
			// 服务器id
			paymentInfo.setServerid("8888");

			// The uid logged at login is not stored anywhere, so it is not reused here.
			paymentInfo.setUid("");

			// Only onSuccess is overridden; it runs the inherited handling first, then logs the
			// close result when it is non-null.
			ZaldeVo.payment(MainActivity.this, paymentInfo, new ApiListenerInfo() {

				@Override
				public void onSuccess(Object obj) {
					super.onSuccess(obj);
					if (obj != null) {
						Log.i("rs", "充值界面关闭"+obj.toString());
					}
				}

			});
		} else if (v.getId() == R.id.exitbt) {
			// The fail handler is empty, so a refused exit leaves the activity running.
			ZaldeVo.exit(MainActivity.this, new ExitListener() {

				@Override
				public void fail(String msg) {
				}

				@Override
				public void ExitSuccess(String msg) {
					// 强制退出游戏
					System.exit(0);
					MainActivity.this.finish();
				}
			});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is passed to ZaldeVo, whatever the request code.
		ZaldeVo.onActivityResult(MainActivity.this, requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Forwarded after super, like the other lifecycle hooks.
		ZaldeVo.onDestroy(MainActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ZaldeVo.onPause(MainActivity.this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ZaldeVo.onStart(MainActivity.this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		ZaldeVo.onRestart(MainActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ZaldeVo.onResume(MainActivity.this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ZaldeVo.onStop(MainActivity.this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Unlike the other forwards, only the intent is passed, not the activity.
		ZaldeVo.onNewIntent(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only Back is intercepted; every other key goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			ZaldeVo.exit(MainActivity.this, new ExitListener() {
				
				@Override
				public void fail(String msg) {
					
				}
				
				@Override
				public void ExitSuccess(String msg) {
					//强制退出游戏
					MainActivity.this.finish();
					// Here finish is requested before the process is ended.
					System.exit(0);
				}
			});
			// Back is always consumed. If ZaldeVo reports an exit failure, the empty handler leaves
			// the activity open.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
