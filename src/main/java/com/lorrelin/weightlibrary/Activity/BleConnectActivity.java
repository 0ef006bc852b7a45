/*
 * Shows a dialog-sized screen that discovers nearby Bluetooth devices, lets the user pick one,
 * connects a scale controller to it and drives tare, zero and weight requests. Discovery results
 * arrive through a broadcast receiver registered in onCreate and are appended both to the devices
 * list and to the list adapter, so a row's position indexes the matching device. A tap on a row
 * stores its address; the test button then builds the IBleControl for that address, and the other
 * scale buttons only act once it exists. Scale results come back through the IinfoCallback
 * methods, and the confirm button hands the chosen address back to the caller.
 */
package com.lorrelin.weightlibrary.Activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorrelin.weightlibrary.Connector.IBleControl;
import com.lorrelin.weightlibrary.Connector.IinfoCallback;
import com.lorrelin.weightlibrary.Connector.NewWeight;
import com.lorrelin.weightlibrary.Connector.WeightData;
import com.lorrelin.weightlibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, list-item and scale-callback listener, so button taps, row taps and scale
 * results all route into the methods of this class.
 */
public class BleConnectActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener, IinfoCallback {

    private BluetoothAdapter mBluetoothAdapter;
    private Button ButBreak, ButTest, ButComfirm,ButGetWeight;
    private Button tare_bt,clearTare_bt,zero_bt,peeled_bt;
    private EditText peeled_ed;
    /**
     * Created lazily on the first found device and kept in the same order as the adapter rows, so
     * onItemClick can index it by row position.
     */
    private List<BTDevice> devices;
    private TextView textTitle;
    private ListView listView1;
    private TextView tvTitle,mTvWeight;
    private RelativeLayout rela_layout;

    private ProgressBar progress_bar;
    private UserAdapter mPairedDevicesAdapter; // 搜索到的设备列表
    /**
     * Null until the test button connects; the scale buttons check it and show a message instead
     * when it is null. Each test press replaces it with a new controller.
     */
    private IBleControl IControl;
    /**
     * Set by onItemClick and used both to build the connection and as the result returned by
     * SaveData.
     */
    private String Address; // 选中设备的地址

    //请求位置权限的请求码
    public static final int REQUEST_LOCATION_PERMISSION_CODE = 3;


    /**
     * The window is sized before the views are wired. Without a Bluetooth adapter the method
     * returns before the receiver is registered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_linluo_ble);
        // Landscape screens get a narrower, taller share of the display than portrait ones.
        if (isHorizontal()) {
            setActivitySize(0.5, 0.6);
        } else {
            setActivitySize(0.9, 0.5);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initUI();
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            Toast.makeText(BleConnectActivity.this, "设备上没有蓝牙，退出", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        registerDeviceFoundReceiver(mDeviceFoundReceiver,BleConnectActivity.this);

    }

    /**
     * Any orientation that is not portrait counts as horizontal, including an undefined one, so
     * the landscape test is already covered by the second test.
     */
    private boolean isHorizontal() {
        int orientation = getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE || orientation != Configuration.ORIENTATION_PORTRAIT;
    }
    /**
     * Sizes the window as a fraction of the display; for example a 1080x1920 display with ratios
     * 0.9 and 0.5 gives a 972x960 window. The int cast drops any fraction of a pixel.
     */
    protected void setActivitySize(double widthRatio, double hightRatio) {
        Display dis = this.getWindowManager().getDefaultDisplay();// 取得屏幕
        Point point = new Point();
        dis.getSize(point);
        WindowManager.LayoutParams wl = this.getWindow().getAttributes();// 取得设置窗口参数
        wl.width = (int) (point.x * widthRatio);// 按比例设置窗口宽高
        wl.height = (int) (point.y * hightRatio);
        wl.alpha = 1.0f; // 透明度
        this.getWindow().setAttributes(wl);
        getWindow().setBackgroundDrawable(new ColorDrawable(0)); // 去除默认的window背景
        getWindow().getDecorView().setBackgroundResource(R.drawable.activiy_corners_white); // 设置window背景
    }

    /**
     * Runs on every return to the foreground, so discovery restarts each time; the Bluetooth and
     * permission checks only warn or prompt and do not prevent the discovery call below.
     */
    @Override
    public synchronized void onResume() {
        super.onResume();
        if (!mBluetoothAdapter.isEnabled()) {
            Toast.makeText(BleConnectActivity.this, "请先打开蓝牙", Toast.LENGTH_SHORT).show();
        }
        if (!isLocationPermissionEnabled(BleConnectActivity.this)) {
            requestLocationPermission(BleConnectActivity.this);
        }

        // 搜寻设备
        startDiscoveryDevice();
    }

    private void initUI() {
        mTvWeight = (TextView) findViewById(R.id.tv_weight);
        // The adapter holds display strings only; the matching addresses live in the devices list.
        mPairedDevicesAdapter = new UserAdapter(BleConnectActivity.this, R.layout.weight_device_name);
        ButBreak = (Button) findViewById(R.id.ButBreak);
        ButBreak.setOnClickListener(this);
        ButTest = (Button) findViewById(R.id.ButTest);
        ButTest.setOnClickListener(this);
        ButComfirm = (Button) findViewById(R.id.ButComfirm);
        ButComfirm.setOnClickListener(this);
        rela_layout = (RelativeLayout) findViewById(R.id.rela_back);
        rela_layout.setOnClickListener(this);
        textTitle = (TextView) findViewById(R.id.textTitle);
        listView1 = (ListView) findViewById(R.id.listView1);
        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        listView1.setAdapter(mPairedDevicesAdapter);
        listView1.setOnItemClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("蓝牙电子秤测试");


        ButGetWeight = (Button) findViewById(R.id.ButGetWeight1);
        ButGetWeight.setOnClickListener(this);
        peeled_ed=(EditText)findViewById(R.id.peeled_ed);
        peeled_bt=(Button)findViewById(R.id.peeled_bt);
        peeled_bt.setOnClickListener(this);

        clearTare_bt=(Button)findViewById(R.id.clearTare_bt);
        tare_bt=(Button)findViewById(R.id.tare_bt);
        zero_bt=(Button)findViewById(R.id.zero_bt);
        // Clear-tare, tare and zero each forward to the controller only after the test button has
        // created one.
        clearTare_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (IControl != null) {
                    IControl.clearTare();
                }else {
                    Toast.makeText(BleConnectActivity.this,"请先连接设备！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tare_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (IControl != null) {
                    IControl.tare();
                }else {
                    Toast.makeText(BleConnectActivity.this,"请先连接设备！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        zero_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (IControl != null) {
                    IControl.zero();
                }else {
                    Toast.makeText(BleConnectActivity.this,"请先连接设备！", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Inflates a fresh row for every position instead of reusing convertView, and shows only the
     * item string.
     */
    class UserAdapter extends ArrayAdapter<String> {

        private int mResourceId;

        public UserAdapter(Context context, int resourceId) {
            super(context, resourceId);
            mResourceId = resourceId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String treeString = getItem(position); // 获取当前项的文本
            View view = getLayoutInflater().inflate(mResourceId, null);
            TextView fruitName = (TextView) view.findViewById(R.id.weight_tv_name);
            fruitName.setText(treeString);
            return view;
        }
    }

    /**
     * Each found device is added to both lists in the same step so their indexes stay aligned; a
     * device reported more than once gets more than one row, and a device with no name shows the
     * text null in its row.
     */
    private BroadcastReceiver mDeviceFoundReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                String name = device.getName();
                String address = device.getAddress();
                if (devices == null) {
                    devices = new ArrayList<>();
                }
                BTDevice userItem = new BTDevice();
                userItem.setName(name);
                userItem.setAddress(address);
                devices.add(userItem);
                mPairedDevicesAdapter.add(name + "\n" + address);
                mPairedDevicesAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * A scan already in progress is cancelled first so startDiscovery begins a fresh one.
     */
    private void startDiscoveryDevice() {

        mPairedDevicesAdapter.notifyDataSetChanged();
        if (mBluetoothAdapter.isDiscovering())
            mBluetoothAdapter.cancelDiscovery();

        mBluetoothAdapter.startDiscovery();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 没有蓝牙时广播未注册
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
            unregisterReceiver(mDeviceFoundReceiver);
        }
        // Releases the scale connection whenever a controller was created, whether or not it is
        // still connected.
        if (IControl != null) {
            IControl.bleDisconnect();
        }


    }

    /**
     * Dispatches by view id. The test button creates a new controller for the selected address and
     * starts connecting; the progress bar stays visible until onConnect hides it.
     */
    @Override
    public void onClick(View v) {
        int i1 = v.getId();
        if (i1 == R.id.ButTest) {
            progress_bar.setVisibility(View.VISIBLE);


            WeightData mWeightData = new WeightData();
            mWeightData.setAddress(Address);
            IControl = NewWeight.getInstance()
                    .NewControl(105, this, BleConnectActivity.this, mWeightData);
            IControl.bleConnect();

        } else if (i1 == R.id.ButGetWeight1) {
            if (IControl != null) {
                IControl.getWeight();
            } else {
                Toast.makeText(BleConnectActivity.this,"请先搜索端口！", Toast.LENGTH_SHORT).show();
            }

        } else if (i1 == R.id.ButBreak) {
            // Disconnecting also resets the weight text to its placeholder.
            if (IControl != null) {
                IControl.bleDisconnect();
                mTvWeight.setText("____ kg");
            } else {
                Toast.makeText(BleConnectActivity.this,"请先搜索端口！", Toast.LENGTH_SHORT).show();
            }
        } else if (i1 == R.id.rela_back) {
            finish();
        } else if (i1 == R.id.ButComfirm) {
            // Confirm needs a controller to exist, then returns the address to the caller and
            // closes.
            if (IControl != null) {
                SaveData();
                finish();
            } else {
                Toast.makeText(BleConnectActivity.this,"请先搜索端口！", Toast.LENGTH_SHORT).show();
            }

        }else if (i1==R.id.peeled_bt){
            if (IControl != null) {
                String numStr=peeled_ed.getText().toString().trim();
                // The field must hold a whole number; empty or other text is rejected with a message.
                try {
                    IControl.prefabTare(Integer.parseInt(numStr));
                } catch (NumberFormatException e) {
                    Toast.makeText(BleConnectActivity.this,"请输入整数！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(BleConnectActivity.this,"请先连接设备！", Toast.LENGTH_SHORT).show();
            }
        }

    }

    //  设置并传递地址
    public void SaveData() {
        // Reuses the launching intent to carry the address under the key mAddressSave, so a caller
        // that started this screen for a result receives it with RESULT_OK.
        Intent intent = getIntent();
        intent.putExtra("mAddressSave", Address);
        setResult(Activity.RESULT_OK, intent); // 提供数据，传给前一个activity
    }


    /**
     * Position i indexes devices because the receiver appends to devices and the adapter together;
     * the chosen name goes to the title and its address to Address for the next connect.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            if (devices == null || devices.size() == 0) {

            } else {
                textTitle.setText(devices.get(i).getName());
                Address = devices.get(i).getAddress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * UI changes are posted with runOnUiThread so this callback can be invoked from any thread.
     * The message is shown and the progress bar hidden whatever the flag b is.
     */
    @Override
    public void onConnect(final String s, boolean b) {
        BleConnectActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BleConnectActivity.this, s,Toast.LENGTH_SHORT).show();
                progress_bar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Disconnect notifications are ignored; the disconnect button updates the weight text itself.
     */
    @Override
    public void onDisconnect(String s, boolean b) {

    }

    /**
     * Formats both weights into the text view with a stable or unstable prefix; a null tare shows
     * as 空. For example netWeight 1.25, a null tare and isStable true give 稳定：净重1.25kg，皮重空kg.
     */
    @Override
    public void onGetWeight(final String netWeight, final String tareWeight, final boolean isStable) {
        BleConnectActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isStable) {
                    mTvWeight.setText(String.format("稳定：净重%skg，皮重%skg",netWeight,tareWeight != null ? tareWeight : "空"));
                } else {
                    mTvWeight.setText(String.format("未稳定：净重%skg，皮重%skg",netWeight,tareWeight != null ? tareWeight : "空"));
                }
            }
        });

    }

    //以下为权限设置
    public static boolean isLocationPermissionEnabled(Context context) {
        // Checks coarse location only; onResume asks for it when this returns false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestLocationPermission(AppCompatActivity activity) {
        // Only starts the system prompt; onResume calls startDiscovery right after without waiting
        // for the answer.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION_CODE);
    }
    public static void registerDeviceFoundReceiver(BroadcastReceiver mDeviceFoundReceiver, AppCompatActivity activity){
        // Listens for ACTION_FOUND only; once registered the receiver is unregistered in
        // onDestroy.
        activity.registerReceiver(mDeviceFoundReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
    }
}
