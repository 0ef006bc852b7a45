/*
 * Lets the user pick a serial port and baud rate, connect to a scale and send it tare, zero and
 * weight commands, and returns the chosen port and baud rate to the launching activity. The two
 * spinners fill selectPort and selectBaudrate. The test button packs them into a WeightData and
 * gets an IBleControl from NewWeight. That control reports back through the IinfoCallback methods
 * below, which update the text views. IControl is null until the test button is pressed and is
 * nulled again on disconnect or destroy, so every command button checks it first.
 */
package com.lorrelin.weightlibrary.Activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import android_serialport_api.SerialPortFinder;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrelin.weightlibrary.Connector.IBleControl;
import com.lorrelin.weightlibrary.Connector.IinfoCallback;
import com.lorrelin.weightlibrary.Connector.NewWeight;
import com.lorrelin.weightlibrary.Connector.WeightData;
import com.lorrelin.weightlibrary.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This activity acts as the control's IinfoCallback, since the test button passes the activity
 * itself when creating the control.
 */
public class SerialConnectActivity extends AppCompatActivity implements IinfoCallback {

    private Button ButTest, ButGetWeight, ButBreak, ButComfirm;
    private Button peeled_bt, clearTare_bt, tare_bt, zero_bt;
    private RelativeLayout rela_back;
    private EditText peeled_ed;

    private String[] ports;
    /**
     * Read from the intent extra "key", defaulting to 106, and passed unchanged to
     * NewWeight.NewControl each time a connection is created.
     */
    private int SerialType;
    /**
     * Replaced on every test-button press, and set to null by onDisconnect and onDestroy.
     */
    private IBleControl IControl;
    private Spinner spBaudrate, spSerialPort;
    /**
     * Stays 0 until the baud-rate spinner reports a selection, so SaveData can return 0.
     */
    private int selectBaudrate;
    private String selectPort;
    private String[] baudrates;
    /**
     * Static, yet a new finder is assigned on every getSrialPortList call.
     */
    private static SerialPortFinder mSerialPortFinder;
    private TextView tvTitle, tv_connectResult, mTvWeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seri_lin_luo_main);
        // Sizes the window as a fraction of the display: half the width in landscape, 90% in
        // portrait.
        if (isHorizontal()) {
            setActivitySize(0.5, 0.6);
        } else {
            setActivitySize(0.9, 0.5);
        }
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        baudrates = getResources().getStringArray(R.array.baudrate);
        SerialType = getIntent().getIntExtra("key", 106);
        initUI();
        initListener();
    }

    /**
     * Any orientation other than portrait, including an undefined one, counts as horizontal.
     */
    private boolean isHorizontal() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return true;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return false;
        }
        return true;
    }

    /**
     * Window size is the display size times each scale; for example, a 1080x1920 display with 0.9
     * and 0.5 gives 972x960. The window background is made transparent so the drawable set on the
     * decor view is what shows.
     */
    protected void setActivitySize(double w_scale, double h_scale) {
        Display d = this.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        d.getSize(point);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (point.x * w_scale);
        params.height = (int) (point.y * h_scale);
        params.alpha = 1f;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().getDecorView().setBackgroundResource(R.drawable.activiy_corners_white);
    }

    //实例化控件
    private void initUI() {
        mTvWeight = findViewById(R.id.tv_weight);
        tv_connectResult = findViewById(R.id.tv_connectResult);
        ButTest = findViewById(R.id.ButTest);
        ButGetWeight = findViewById(R.id.ButGetWeight);
        ButBreak = findViewById(R.id.ButBreak);
        ButComfirm = findViewById(R.id.ButComfirm);
        rela_back = findViewById(R.id.rela_back);

        peeled_ed = findViewById(R.id.peeled_ed);
        peeled_bt = findViewById(R.id.peeled_bt);
        clearTare_bt = findViewById(R.id.clearTare_bt);
        tare_bt = findViewById(R.id.tare_bt);
        zero_bt = findViewById(R.id.zero_bt);
        try {
            // If anything here throws, the trace is printed and ports keeps whatever it held; a
            // null ports leads to the placeholder entry below.
            ports = getSrialPortList();
            // Arrays.copyOf pads three nulls at the end, which are filled from the back. For
            // example, [ttyS0, ttyS1] becomes [ttyS0, ttyS1, ttySerialScale, ttyHSL1, ttyHSL0].
            ports = Arrays.copyOf(ports, ports.length + 3);

            ports[ports.length - 1] = "ttyHSL0";
            ports[ports.length - 2] = "ttyHSL1";
            ports[ports.length - 3] = "ttySerialScale";
            // Removes duplicates, so a fixed name that the finder also reported appears once.
            ports = testA(ports);
        } catch (Exception e) {
            e.printStackTrace();
        }


        spSerialPort = findViewById(R.id.sp_port);
        ArrayAdapter<String> serialAd = null;
        // With no port list, the spinner shows one placeholder string, and selecting it leaves
        // selectPort untouched because that listener checks ports.
        if (ports != null) {
            serialAd = new ArrayAdapter<>(this, R.layout.sp_tv_item, ports);
        } else {
            serialAd = new ArrayAdapter<>(this, R.layout.sp_tv_item, new String[]{getString(R.string.str_no_serialport)});
        }
        spSerialPort.setAdapter(serialAd);

        spBaudrate = findViewById(R.id.sp_baudrate);
        ArrayAdapter<String> baudrateAd = new ArrayAdapter<>(this, R.layout.sp_tv_item,
                getResources().getStringArray(R.array.baudrate));
        spBaudrate.setAdapter(baudrateAd);

        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("串口电子秤测试");
    }


    /**
     * Keeps the first occurrence of each string in input order. toArray fills the given one-slot
     * array when the list fits, so an empty input yields a one-element array holding null.
     */
    public static String[] testA(String[] a) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < a.length; i++) {
            if (!list.contains(a[i])) {
                list.add(a[i]);
            }
        }
        String[] tmp = new String[1];
        tmp = list.toArray(tmp);
        return tmp;
    }

    //设置监听事件
    private void initListener() {
        spBaudrate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Indexes the same resource array the adapter was built from, so positions line
                // up; Integer.parseInt throws if an entry is not an integer.
                selectBaudrate = Integer.parseInt(baudrates[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spSerialPort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter was built from this same array, so the spinner position indexes it
                // directly.
                if (ports != null)
                    selectPort = ports[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ButTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disconnects any earlier control so that only the newest one stays in use.
                if (IControl != null) {
                    IControl.bleDisconnect();
                }
                WeightData weightData = new WeightData();
                weightData.setPort(selectPort);
                weightData.setBaudrate(selectBaudrate);
                // Each press builds a fresh WeightData from the current spinner choices and
                // connects at once; onConnect shows the outcome when it is called.
                IControl = NewWeight.getInstance().NewControl(SerialType, SerialConnectActivity.this, SerialConnectActivity.this, weightData);
                IControl.bleConnect();

            }
        });

        peeled_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IControl != null) {
                    String s = peeled_ed.getText().toString().trim();
                    // Text that is empty or not an integer is rejected with a message.
                    try {
                        // parseInt accepts a leading sign, so "150" sends 150 and "-5" sends -5.
                        IControl.prefabTare(Integer.parseInt(s));
                    } catch (NumberFormatException e) {
                        Toast.makeText(SerialConnectActivity.this, "请输入有效的皮重！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SerialConnectActivity.this, "请先连接设备！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        clearTare_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IControl != null) {
                    IControl.clearTare();
                } else {
                    Toast.makeText(SerialConnectActivity.this, "请先连接设备！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tare_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IControl != null) {
                    IControl.tare();
                } else {
                    Toast.makeText(SerialConnectActivity.this, "请先连接设备！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        zero_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IControl != null) {
                    IControl.zero();
                } else {
                    Toast.makeText(SerialConnectActivity.this, "请先连接设备！", Toast.LENGTH_SHORT).show();
                }
            }
        });


        ButGetWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IControl != null) {
                    IControl.getWeight();
                } else {
                    Toast.makeText(SerialConnectActivity.this, "请先确认端口！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Only checks that a control was created, not that it connected.
        ButComfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (IControl != null) {
                    SaveData();
                    finish();
                } else {
                    Toast.makeText(SerialConnectActivity.this, "请先搜索端口！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rela_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Writes the choices into the launching intent's extras and returns it with RESULT_OK;
     * finishing is left to the caller.
     */
    private void SaveData() {
        Intent intent = getIntent();
        intent.putExtra("sp_serial_port", selectPort);
        intent.putExtra("sp_serial_brate", selectBaudrate);
        setResult(RESULT_OK, intent);
    }


    /**
     * Overwrites the ports field with the finder's raw entries; initUI then replaces it with the
     * returned, trimmed array.
     */
    public String[] getSrialPortList() {
        mSerialPortFinder = new SerialPortFinder();
        ports = mSerialPortFinder.getAllDevices();
        String[] entryValues = new String[ports.length];
        for (int i = 0; i < ports.length; i++) {
            // Keeps the device name before the first space of each entry, dropping the driver
            // suffix.
            entryValues[i] = ports[i].split(" ")[0];
        }

        return entryValues;
    }

    @Override
    public void onConnect(String info, boolean isConnect) {

        // Views are changed only on the UI thread; runOnUiThread runs at once when already on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isConnect) {
                    tv_connectResult.setText("连接设备成功");
                } else {
                    tv_connectResult.setText("连接设备失败");
                }
            }
        });
    }

    @Override
    public void onDisconnect(String info, boolean isDisconnect) {

        // Updates views directly, so it must be called on the UI thread. Once IControl is null,
        // further disconnect calls do nothing.
        if (IControl != null) {
            IControl = null;
            mTvWeight.setText("____ kg");
            tv_connectResult.setText("");
        }
    }

    @Override
    public void onGetWeight(final String netWeight, final String tareWeight, final boolean isSta) {

        // Drops readings that arrive while the activity is finishing.
        if (isFinishing()) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSta) {
                    // A null tare is shown as a placeholder word instead of "null".
                    mTvWeight.setText(String.format("稳定：净重%skg，皮重%skg", netWeight, tareWeight != null ? tareWeight : "空"));
                } else {
                    mTvWeight.setText(String.format("未稳定：净重%skg，皮重%skg", netWeight, tareWeight != null ? tareWeight : "空"));

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops weighing before disconnecting, then nulls the field so the command buttons and
        // onDisconnect see no control.
        if (IControl != null) {
            IControl.stopWeight();
            IControl.bleDisconnect();
            IControl = null;
        }
    }

}
