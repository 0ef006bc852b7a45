/*
 * Drives a scale over the serial port /dev/ttymxc3 at 115200 baud. A background reader thread
 * builds 19-byte frames that start with 0xAA and checks each frame's sum. A valid frame either
 * settles a pending command or becomes net weight, tare, a stability flag and a state code. Each
 * public Order_* method writes an 8-byte command and sets g_iCalibration_Order_Flg to the reply it
 * expects, then polls every 100 ms for up to 3 s until the reader clears the flag and leaves a
 * result in g_iCalibration_Order_Result. Weight, tare and state are shared with callers under
 * myLock, taken with a 2 s tryLock, and each handled weight or state frame posts a what=100
 * message to the handler given to the constructor.
 */
package com.zensavik;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import android_serialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The constructor opens the port and starts the reader thread, so an instance reads frames as soon
 * as it is created.
 */
public class Longfly_Scale extends Activity implements Runnable 
{
	    /**
	     * Reader thread; stop() sets this to null, and run() leaves its loop at its next check.
	     */
	    private Thread myThread = null; 
	    final String TTY_DEV="/dev/ttymxc3";
	    final int bps=115200;
	    private SerialPort mSerialPort = null;
	    private Handler mHandler=null;
	    private Context mContext=null;
	    private Handler handler;
	    private boolean bDeBug=false;
	    /**
	     * Time in ms of the last frame handled as stable; a stable reading may drift by up to 20
	     * within STABLE_TIMES ms of it without being replaced.
	     */
	    long g_lTimeStable=0;
		private int g_iIdCount=0;
		
		
		private int iSum=0;//这只是测试变量
		
	    /**
	     * Guards weight, tare, stable flag and state between the reader thread and callers; every
	     * user takes it with tryLock and waits at most lTimeOut seconds.
	     */
	    ReentrantLock myLock = null;
	    final long 	lTimeOut=2;
	    /**
	     * 速度设定
	     * 标志位    
	     * 默认false 
	     * 慢        false
	     */
	    final boolean  SPEED_FLG=false;
	    boolean g_bSpeedFlg_bak=true;
	    final int STABLE_NUM=2;//稳定状态下累加2次相等
	    /**
	     * Milliseconds after the last stable update during which a small drift is ignored.
	     */
	    final int STABLE_TIMES=800;
	    
	    final int STATE_OVER=-2;
	    final int STATE_LESS=-1;
	    final int STATE_OK=0;
	    final int STATE_NOZERO=-3;
	    final int STATE_NOANY=-4;
	    final int STATE_NEEDZERO=-5;
	    
	    final int STABLE_ABLE=1;
	    final int UN_STABLE_ABLE=0;
	    final int ORDER_DELAY_TIME=50;
	    final int ORDER_OVER_TIME_S=3;//3秒超时
	    //****************************************************
	    private OutputStream  mOutputStream=null;
	    private InputStream   mInputStream=null;
	    //读出的总净重
		private int 	g_iNetweight;
		//去皮、扣重重量
		private int		g_iTareweight;
		//当前状态
		private int	g_iStateFlg;
		//稳定标志
		private int 	g_iWeight_Stable_Flg;//0不稳定，1稳定
		//通信状态
		private boolean	isComOpen=false;
		//校准指令标志位
		private volatile int 	g_iCalibration_Order_Flg;
		//校准指定返回值
		private volatile int 	g_iCalibration_Order_Result;
		/**
		 * Has two uses: while a command waits it counts frames that do not match (more than 50
		 * fails the command); otherwise it counts repeated equal readings toward STABLE_NUM.
		 */
		volatile long g_lTime=0;//超时计时
		/**
		 * Raw read buffer; one read may hold part of a frame or several frames.
		 */
		byte[] g_buf_Tmp=new byte[1024];
		/**
		 * Frame being assembled; only the first 19 bytes form a frame.
		 */
		byte[] g_buf_Date=new byte[20];
		/**
		 * Copy of the last frame passed to Handle_Weight_Resp, read by the debug getter.
		 */
		byte[] g_buf_Date_Back=new byte[20];
		/**
		 * Holds bytes 2 to 13 of the version reply; 12 bytes are used.
		 */
		byte[] g_buf_Ver=new byte[20];
		/**
		 * Next write position in g_buf_Date; it persists between reads, so one frame may span
		 * several reads.
		 */
		int g_iBuf_Tmp_Idx=0;

		//类初始化
		public Longfly_Scale(Context mParent,Handler mHandleTemp) 
		{
				mContext=mParent;
				mHandler=mHandleTemp;
				Lf_log.LogInit(false,false);
				// Must run before start(), because it creates myLock, which the reader thread
				// uses, and resets isComOpen so that start() opens the port.
				Init_Var();	
				// Built on the constructing thread, so its messages, each shown as a Toast, run on
				// that thread's Looper.
				handler = new Handler( ) 
				{	
		            public void handleMessage(Message msg) 
		            {	            	
		            	postmessage((String)msg.obj);
		            }
				};
				start();
		}
		
		//变量初始化
		void Init_Var()
		{
			isComOpen=false;
			g_bSpeedFlg_bak=true;
			//定时使用
			g_lTime=0;
			g_lTimeStable=0;
			iSum=0;//这只是测试变量
			g_iNetweight=0;   	//读出的总净重
			g_iTareweight=0;	//去皮、扣重重量
			g_iWeight_Stable_Flg=UN_STABLE_ABLE;
			g_iStateFlg=STATE_OK;//当前状态码
			g_iCalibration_Order_Flg=0;
			g_iCalibration_Order_Result=0;
			
			g_iBuf_Tmp_Idx=0;
			
			g_iIdCount=0;
			//锁
			myLock=new ReentrantLock();
		}
		/**
		 *  给MainActivity发送信息
		 */
		void NotifyMainActivity(int iStateFlg)
		{
			// what=100 marks a scale update; arg1 carries a state code or, when sent from
			// Handle_Weight_Resp, a running frame count.
			Message msg =Message.obtain();
			msg.arg1 = iStateFlg;
			msg.what=100;
			if(mHandler!=null) 
	         {
				 mHandler.sendMessage(msg);	
				
				try 
				{
					// Pauses 5 ms after each send; from the reader this happens while myLock is
					// held, so callers waiting for the lock wait that much longer.
					Thread.sleep(5);
				} catch (InterruptedException e) 
				{
					e.printStackTrace();
				}
	         }
		}
		
		
		/**
		 * Test helper: besides returning the sum it sends a what=100 message with arg1 12 and
		 * shows a Toast.
		 */
		public int GetSum(int i,int j)
		{
			iSum=i+j;
			NotifyMainActivity(12);
			postmessage("aaaaa");
	        return iSum;  
	    }
		
		/**
		 * 	读取数据
		 * @param g_iNetweight，净重
		 * @param g_iTareweight,去皮重量
		 * @param g_iWeight_Stable_Flg，0不稳定，1稳定
		 * 返回值
		 * 状态
		 * 0 OK	 -1欠零
		 * -2超载   -3   未置零
		 * -4没砝码  -5去皮失败
		 * 小于0 都是异常码，其他正常。
		 */
		public int get_weights_longfly(int []g_iNetweight,int[]g_iTareweight,int[]g_iWeight_Stable_Flg) 
		{
			try 
			{
				// On lock timeout the arrays are left untouched and -10 is returned.
				if(myLock.tryLock(lTimeOut, TimeUnit.SECONDS))
				{
					try 
					{
						Lf_Logi("get_weights_longfly", "Lock");
						// Results go out through element 0 of each array, so each array needs a
						// length of at least 1.
						g_iNetweight[0]=this.g_iNetweight;   	//读出的总净重
						g_iTareweight[0]=this.g_iTareweight;	//去皮、扣重重量
						g_iWeight_Stable_Flg[0]=this.g_iWeight_Stable_Flg;
					}
					finally 
					{
						 Lf_Logi("get_weights_longfly", "UnLock");
						 myLock.unlock();
					}
				}
				else
				{
					Lf_Loge("get_weights_longfly", "GetLock Time Out");
					return -10;
				}
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
	        // The state is read after the lock is released; if the wait was interrupted, the
	        // arrays stay unfilled but the state is still returned.
	        return g_iStateFlg;  
	    }

		public int get_weights_longfly_debug(int []g_iNetweight,int[]g_iTareweight,int[]g_iWeight_Stable_Flg,byte[] g_buf_Date_Tmp) 
		{
			// g_buf_Date_Tmp must hold at least 19 bytes; it receives the frame last passed to
			// Handle_Weight_Resp, not a command reply.
			int j=0;
			try 
			{
				if(myLock.tryLock(lTimeOut, TimeUnit.SECONDS))
				{
					try 
					{
						
						Lf_Logi("get_weights_longfly", "Lock");
						g_iNetweight[0]=this.g_iNetweight;   	//读出的总净重
						g_iTareweight[0]=this.g_iTareweight;	//去皮、扣重重量
						g_iWeight_Stable_Flg[0]=this.g_iWeight_Stable_Flg;
						//拷贝最近一帧原始数据
						for(j=0;j<19;j++)
						{
							g_buf_Date_Tmp[j]=g_buf_Date_Back[j];
						}			
					}
					finally 
					{
						 Lf_Logi("get_weights_longfly", "UnLock");
						 myLock.unlock();
					}
				}
				else
				{
					Lf_Loge("get_weights_longfly", "GetLock Time Out");
					return -10;
				}
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
	        return g_iStateFlg;  
	    }

		public int Order_Clear_Zero()
		{
			int i=0;
			// Refuses with -2 while a tare is set, before anything is sent.
			if(g_iTareweight>0)
			{
				return -2;
			}
			byte[] send=new byte[8];
			send[0]=(byte) 0xAA;
			send[1]=(byte) 0x01;
			send[2]=(byte) 0x04;
			send[7]=(byte) 0xB0;

			g_lTime=0;
			// Flag 1 waits for reply code 0x68; the reader fails it at once on 0x33, or after more
			// than 50 other frames. Success also clears the tare.
			g_iCalibration_Order_Flg=1;
			// A write error clears the flag and sets the result to -1, so the wait below is
			// skipped; with the port closed nothing is sent and the wait runs its full 3 s.
			print_String(send);
			int iCount=0;
			// Polls every 100 ms; after 30 rounds, about 3 s, it stops waiting by clearing the
			// flag itself and setting the result to -1.
			while(g_iCalibration_Order_Flg>0)
			{
				Thread_Sleep(100);
				iCount++;//叠加循环次数
				if(iCount*100>=3000)
				{
					g_iCalibration_Order_Flg=0;
					g_iCalibration_Order_Result=-1;
				}				
			}
			if(g_iCalibration_Order_Result<0)
			{
				i=-1;
			}
			return i;
		}
		
		public int Order_Tare()
		{
			int i=-1;
			try 
			{
				if(myLock.tryLock(lTimeOut, TimeUnit.SECONDS))
				{
					try 
					{
						Lf_Logi("Order_Tare", "Lock");
						// Only a stable reading with no tare and a positive net can be tared,
						// otherwise -1. Example: stable net 350 with tare 0 becomes net 0 and tare
						// 350, and later frames report net as the reading minus 350.
						if(g_iWeight_Stable_Flg==STABLE_ABLE)
						{
							if(g_iTareweight==0)
							{
								if(g_iNetweight>0)
								{
									g_iTareweight=g_iNetweight;
									g_iNetweight=0;
									i=0;
								}
							}
						}						
					}
					finally 
					{
						 Lf_Logi("Order_Tare", "UnLock");
						 myLock.unlock();
					}
				}
				else
				{
					// -10 means the lock was not obtained within lTimeOut seconds, and nothing
					// changed.
					i=-10;
					Lf_Loge("Order_Tare", "GetLock Time Out");
				}
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			return i;
		}
		//数字去皮
		public int Order_DigitalTare(int iTare)
		{
			int i=-1;
			try 
			{
				if(myLock.tryLock(lTimeOut, TimeUnit.SECONDS))
				{
					try 
					{
						Lf_Logi("Order_DigitalTare", "Lock");							
						if(iTare>0)
						{
							int iTemp=g_iTareweight;
							g_iTareweight=iTare;
							// Keeps the gross reading unchanged: net 500, tare 0 and iTare 200
							// give net 300, tare 200. A non-positive iTare changes nothing and
							// returns -1.
							g_iNetweight=g_iNetweight+iTemp-g_iTareweight;
							i=0;
						}						
					}
					finally 
					{
						 Lf_Logi("Order_DigitalTare", "UnLock");
						 myLock.unlock();
					}
				}
				else
				{
					i=-10;
					Lf_Loge("Order_DigitalTare", "GetLock Time Out");
				}
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			return i;
		}
		
		public int Order_Cancel_Tare()
		{
			int i=-1;
			try 
			{
				if(myLock.tryLock(lTimeOut, TimeUnit.SECONDS))
				{
					try 
					{
						Lf_Logi("Order_Cancel_Tare", "Lock");
						if(g_iTareweight>0)
						{
							// Folds the tare back into net: net 0, tare 350 becomes net 350, tare
							// 0. With no tare set it returns -1.
							g_iNetweight=g_iTareweight+g_iNetweight;
							g_iTareweight=0;
							i=0;
						}									
					}
					finally 
					{
						 Lf_Logi("Order_Cancel_Tare", "UnLock");
						 myLock.unlock();
					}
				}
				else
				{
					i=-10;
					Lf_Loge("Order_Cancel_Tare", "GetLock Time Out");
				}
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			return i;
		}
		
		
		
		public int Order_Calibration_Zero()
		{
			return Order_Calibration(0);
		}
		
		public int Order_Calibration_15kg()
		{
			// Passes 15 as the weight.
			return Order_Calibration(15);
		}
		
		//校准零点或砝码
		public int Order_Calibration(int iWeight)
		{
			int i=0;
			// Log titles indexed by iTitle, one for each supported weight.
			String strTitle[]=new String[5];
			int iTitle=0;
			//校准到整数值，应该不可能有校准到小数的，
			strTitle[0]=new String("Calibration 0kg");
			strTitle[1]=new String("Calibration 2kg");
			strTitle[2]=new String("Calibration 5kg");
			strTitle[3]=new String("Calibration 10kg");
			strTitle[4]=new String("Calibration 15kg");

			i=0;
			
			byte[] iBufZero=new byte[8];		
			iBufZero[0]=(byte) 0xAA;
			iBufZero[1]=(byte) 0x01;
			iBufZero[2]=(byte) 0x02;
			iBufZero[7]=(byte) 0xAE;
			
			byte[] iBuf2Kg=new byte[8];
			iBuf2Kg[0]=(byte) 0xAA;
			iBuf2Kg[1]=(byte) 0x01;
			iBuf2Kg[2]=(byte) 0x03;
			iBuf2Kg[3]=(byte) 0x02;
			iBuf2Kg[4]=(byte) 0x00;
			iBuf2Kg[5]=(byte) 0x05;
			iBuf2Kg[6]=(byte) 0x00;
			iBuf2Kg[7]=(byte) 0xB6;
			
			byte[] iBuf5Kg=new byte[8];
			iBuf5Kg[0]=(byte) 0xAA;
			iBuf5Kg[1]=(byte) 0x01;
			iBuf5Kg[2]=(byte) 0x03;
			iBuf5Kg[3]=(byte) 0x05;
			iBuf5Kg[4]=(byte) 0x00;
			iBuf5Kg[5]=(byte) 0x05;
			iBuf5Kg[6]=(byte) 0x00;
			iBuf5Kg[7]=(byte) 0xB9;
			
			byte[] iBuf10Kg=new byte[8];
			iBuf10Kg[0]=(byte) 0xAA;
			iBuf10Kg[1]=(byte) 0x01;
			iBuf10Kg[2]=(byte) 0x03;
			iBuf10Kg[3]=(byte) 0x0A;
			iBuf10Kg[4]=(byte) 0x00;
			iBuf10Kg[5]=(byte) 0x05;
			iBuf10Kg[6]=(byte) 0x00;
			iBuf10Kg[7]=(byte) 0xBE;
			
			
			byte[] iBuf15Kg=new byte[8];
			iBuf15Kg[0]=(byte) 0xAA;
			iBuf15Kg[1]=(byte) 0x01;
			iBuf15Kg[2]=(byte) 0x03;
			iBuf15Kg[3]=(byte) 0x0F;
			iBuf15Kg[4]=(byte) 0x00;
			iBuf15Kg[5]=(byte) 0x05;
			iBuf15Kg[6]=(byte) 0x00;
			iBuf15Kg[7]=(byte) 0xC3;
			
			g_lTime=0;
			
			// Any weight other than 0, 2, 5, 10 or 15 sends nothing and skips the wait. The return
			// value is then -1.
			if(iWeight==0)
			{
				// Flag 2 waits for reply 0x66; flag 3, used for every weight calibration, waits
				// for 0x88. Either success clears the tare.
				g_iCalibration_Order_Flg=2;
				iTitle=0;
			    print_String(iBufZero);
			}
			else if(iWeight==2)
			{
				g_iCalibration_Order_Flg=3;
			    print_String(iBuf2Kg);		
				iTitle=1;
			}
			else if(iWeight==5)
			{
				g_iCalibration_Order_Flg=3;
			    print_String(iBuf5Kg);		
				iTitle=2;
			}
			else if(iWeight==10)
			{
				g_iCalibration_Order_Flg=3;
			    print_String(iBuf10Kg);	
				iTitle=3;
			}
			else if(iWeight==15)
			{
				g_iCalibration_Order_Flg=3;
			    print_String(iBuf15Kg);		
				iTitle=4;
			}
			else
			{
				return -1;
			}
			Lf_log.BD("Order_Calibration", strTitle[iTitle], 'i');
			
			
			int iCount=0;//超时次数
			// Tells a timeout apart from a failure reported by the reader or a write error, for
			// the log only; both return -1.
			boolean bTimeOut=false;
			//最多3s，30次
			while(g_iCalibration_Order_Flg>0)
			{
				Thread_Sleep(100);
				
				iCount++;//叠加循环次数
				//超过三秒
				if(iCount*100>=3000)
				{
					g_iCalibration_Order_Flg=0;
					g_iCalibration_Order_Result=-1;
					bTimeOut=true;
				}
				
			}
			if(g_iCalibration_Order_Result<0)
			{
				i=-1;
				if(!bTimeOut)
				{				
					Lf_log.BD("Order_Calibration", strTitle[iTitle]+" fail", 'e');
				}
				else
				{
					Lf_log.BD("Order_Calibration", strTitle[iTitle]+" TimeOut", 'e');
				}
			}
			else
			{
				Lf_log.BD("Order_Calibration", strTitle[iTitle]+" success", 'i');
			}

			return i;
		}
		
		public int Order_ReadVer(byte[] version)//version应该是长度12个byte
		{
			int i=0;
			byte c[]=new byte[8];
			c[0]=(byte)0xAA;
			c[1]=(byte)0x01;
			c[2]=(byte)0xF2;
			c[7]=(byte)0x9E;
			g_lTime=0;
			// Flag 7 waits for reply 0xF2; the reader copies bytes 2 to 13 of that frame into
			// g_buf_Ver.
			g_iCalibration_Order_Flg=7;
			print_String(c);
			int iCount=0;
			while(g_iCalibration_Order_Flg>0)
			{
				Thread_Sleep(100);
				iCount++;//叠加循环次数
				if(iCount*100>=3000)
				{
					g_iCalibration_Order_Flg=0;
					g_iCalibration_Order_Result=-1;
				}				
			}
			if(g_iCalibration_Order_Result<0)
			{
				i=-1;
			}
			else
			{
				// version must hold at least 12 bytes; it is left unchanged on failure.
				for(int j=0;j<12;j++)
				{
					version[j]=g_buf_Ver[j];
				}
			}
			return i;
		}
		
		public int Order_ReadState()//1为常开，2为常闭
		{
			int i=0;
			byte c[]=new byte[8];
			c[0]=(byte)0xAA;
			c[1]=(byte)0x01;
			c[2]=(byte)0xA3;
			c[7]=(byte)0x4F;
			g_lTime=0;
			// Flag 6 accepts 0x9A or 0x9B, which the reader turns into result 1 or 2.
			g_iCalibration_Order_Flg=6;
			print_String(c);
			int iCount=0;
			while(g_iCalibration_Order_Flg>0)
			{
				Thread_Sleep(100);
				iCount++;//叠加循环次数
				if(iCount*100>=3000)
				{
					g_iCalibration_Order_Flg=0;
					g_iCalibration_Order_Result=-1;
				}				
			}
			// Returns that 1 or 2, or -1 on timeout or failure.
			i=g_iCalibration_Order_Result;
			if(g_iCalibration_Order_Result<0)
			{
				i=-1;
			}
			return i;
		}
		
		public int Order_Close_state()//置为常闭
		{
			int i=0;
			
			byte c[]=new byte[8];
			c[0]=(byte)0xAA;
			c[1]=(byte)0x01;
			c[2]=(byte)0xA0;
			c[7]=(byte)0x4C;
			g_lTime=0;
			// Flags 4 and 5 both wait for reply 0x99, so the reply alone does not show which state
			// was set.
			g_iCalibration_Order_Flg=4;
			print_String(c);
			int iCount=0;
			while(g_iCalibration_Order_Flg>0)
			{
				Thread_Sleep(100);
				iCount++;//叠加循环次数
				if(iCount*100>=3000)
				{
					g_iCalibration_Order_Flg=0;
					g_iCalibration_Order_Result=-1;
				}				
			}
			if(g_iCalibration_Order_Result<0)
			{
				i=-1;
			}
			return i;
		}
		public int Order_Open_state()//置为常开
		{
			int i=0;			
			byte c[]=new byte[8];
			c[0]=(byte)0xAA;
			c[1]=(byte)0x01;
			c[2]=(byte)0xA1;
			c[7]=(byte)0x4D;
			g_lTime=0;
			// Same wait as Order_Close_state, but with flag 5.
			g_iCalibration_Order_Flg=5;
			print_String(c);
			int iCount=0;
			while(g_iCalibration_Order_Flg>0)
			{
				Thread_Sleep(100);
				iCount++;//叠加循环次数
				if(iCount*100>=3000)
				{
					g_iCalibration_Order_Flg=0;
					g_iCalibration_Order_Result=-1;
				}				
			}
			if(g_iCalibration_Order_Result<0)
			{
				i=-1;
			}
			return i;
		}
		
		
		public int Order_Set_Use_Add_Weight(int X)
		{
			int i=0;
			byte c[]=new byte[8];
			int iChk=0;
			c[0]=(byte)0xAA;
			c[1]=(byte)0x01;
			c[2]=(byte)0xF3;
			c[7]=(byte)0x9F;
			g_lTime=0;
			// Flag 8 accepts reply 0xF3 or 0xF9 as success.
			g_iCalibration_Order_Flg=8;
			
			// X is packed little-endian into bytes 3 to 6: X=1000 (0x3E8) gives 0xE8, 0x03, 0x00,
			// 0x00.
			c[3]=(byte)(X&0xFF);
			c[4]=(byte)((X>>8)&0xFF);
			c[5]=(byte)((X>>16)&0xFF);
			c[6]=(byte)((X>>24)&0xFF);
			// The checksum is the low byte of the signed sum of bytes 0 to 6 plus one.
			for(int j=0;j<7;j++)
			{
				iChk+=c[j];
			}
			c[7]=(byte)((iChk+1)&0xFF);
			print_String(c);
			int iCount=0;
			while(g_iCalibration_Order_Flg>0)
			{
				Thread_Sleep(100);
				iCount++;//叠加循环次数
				if(iCount*100>=3000)
				{
					g_iCalibration_Order_Flg=0;
					g_iCalibration_Order_Result=-1;
				}				
			}
			if(g_iCalibration_Order_Result<0)
			{
				i=-1;
			}
			return i;
		}
		
		 
		
		//状态处理函数，在锁内调用，要求要快
		private void Handle_Weight_Resp(int iNetWeight,int iWeightStableFlg,int iResult)
		{
			//====================解析状态======================================	
			this.g_iStateFlg=iResult;
			this.g_iWeight_Stable_Flg=iWeightStableFlg;	//重量稳定标志
			// iNetWeight is the gross reading; storing gross minus tare keeps net plus tare equal
			// to the reading, and the reader compares each new reading against that sum.
			this.g_iNetweight=iNetWeight-this.g_iTareweight;							//净重
			//拷贝保存范围 g_buf_Date_idx
			for(int i=0;i<19;i++)
			{
				// Keeps a copy for get_weights_longfly_debug; for a state frame this is the state
				// frame itself.
				g_buf_Date_Back[i]=g_buf_Date[i];
			}
			
			// These states zero both net and tare and drop stability, so any tare set before is
			// lost.
			if(this.g_iStateFlg==STATE_NOZERO||this.g_iStateFlg==STATE_NOANY||this.g_iStateFlg==STATE_NEEDZERO)
			{
				g_iNetweight=0;
				g_iTareweight=0;
				this.g_iWeight_Stable_Flg=UN_STABLE_ABLE;
			}
			
			if(this.g_iWeight_Stable_Flg==STABLE_ABLE)//稳定
			{
				// Refreshed on every stable frame, so the drift window in the reader counts from
				// the last stable update, not from the first.
				g_lTimeStable=System.currentTimeMillis();
			}
			//==================================================================
			NotifyMainActivity(g_iIdCount++);
		}

		private void postmessage(String msg)
		{
			// Shows a long Toast only when a context was given.
			if(mContext!=null)
			Toast.makeText(this.mContext, msg, Toast.LENGTH_LONG).show();
		}
		
		private void thread_postmessage(String msg)
		{

                //给UI线程发Handler类的消息
	            Message message =Message.obtain();
	            message.obj = msg;
	            message.what=200;
	            // Lets another thread show a message: what=200 reaches the internal handler, which
	            // shows it as a Toast on the constructing thread.
	            handler.sendMessage(message);
			
		}		
		
		
		
		public boolean start( ) 
		{
			 // The port is opened here only when it is not already open.
			 if(!isComOpen)
			 {
				 OpenCOMPort();
			 }
             if(isComOpen)
             {
            	  // Only one reader thread is started; a later call while it exists just returns
            	  // true.
            	  if(myThread == null)
         		  {
        			   myThread = new Thread(this);
         		       myThread.start();
         		       
                  }
             }
             else
             {
            	 postmessage("com open fail");
      
             }
			// Returns whether the port is open after the attempt.
			return isComOpen;
		}
 
		public void stop( ) 
		{
			if(myThread != null)
			{
				// Makes run() leave its loop at its next check; the thread is not joined here.
				myThread = null;
			}
            if(isComOpen)
            {
            	// Called while the port is open, OpenCOMPort closes the streams and the port
            	// instead of opening them.
            	OpenCOMPort();
            	isComOpen=false;
            }
			return;
		}
 
		@Override
		public void run() 
		{
			
			int iSize=0;
			try 
			{
				//先清空串口中残留的数据
				while(mInputStream.read(g_buf_Tmp)>=g_buf_Tmp.length)
				{
					
				}
			} catch (IOException e) 
			{
				e.printStackTrace();
				return;
			}
			
			
			// Runs until stop() clears myThread or the port is marked closed; any read error ends
			// the thread.
			while(myThread!=null&&isComOpen)
			{
				try 
				{
					iSize = mInputStream.read(g_buf_Tmp);
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
					return;
				}					
				// Only the bytes actually read are parsed; the frame index carries over to the
				// next read.
				if(iSize>0)
				{
					Parse_Resp_Packet(iSize);//解析数据包
				}
			}
		}
		
		public void Thread_Sleep(int iSleepMs)
		{
			try 
			{
				// Interruption is swallowed, so the polling loops keep counting rounds toward
				// their timeout.
				Thread.sleep(iSleepMs);
			} 
			catch (InterruptedException e) 
			{
				e.printStackTrace();
			}
		}
		
		private void OpenCOMPort()
		{
			// Toggles the port: opens it when closed and closes it when open.
			if(!isComOpen)
			{
				try 
				{
					mSerialPort = new SerialPort(new File(TTY_DEV),bps, 0);
					mOutputStream = mSerialPort.getOutputStream();
					mInputStream = mSerialPort.getInputStream();
					
				}
				catch (SecurityException e) 
				{
					isComOpen=false;
					e.printStackTrace();
					postmessage("Open COM fail!");
					return;
				} 
				catch (IOException e) 
				{
					isComOpen=false;
					e.printStackTrace();
					postmessage("Open COM fail!");
					return;
				}
				// Marked open only after the port and both streams were obtained.
				isComOpen=true;
			}
			else
			{
				try 
				{
					// Close errors are ignored, and the port is marked closed regardless.
					mOutputStream.close();
					mInputStream.close();
					mSerialPort.close();
				} 
				catch (IOException e) 
				{
				}
				isComOpen=false;
			}
		}
		
		//发送数据
		private void print_String(byte[] sendBuf)
		{
			try 
			{
				// With the port closed nothing is written and no error is set.
				if(isComOpen)
				mOutputStream.write(sendBuf);
			} 
			catch (IOException e) 
			{
				Lf_Loge("print_String", e.toString());
				// A write error ends the pending command at once with result -1.
				g_iCalibration_Order_Result=-1;
				g_iCalibration_Order_Flg=0;
			}
		}
		//数据解析
		private void Parse_Resp_Packet(int iLen)
		{
			for(int i=0;i<iLen;i++)
			{
				//同步头
				if(g_iBuf_Tmp_Idx==0)
				{
					//AA
					int tmp=g_buf_Tmp[i]&0xFF;	
					// Bytes are skipped until a 0xAA byte starts a frame.
					if(tmp==0xAA)
					{
						g_buf_Date[g_iBuf_Tmp_Idx]=(byte) (tmp&0xFF);
						g_iBuf_Tmp_Idx++;
					}				
				}
				else//其余bit
				{
					g_buf_Date[g_iBuf_Tmp_Idx]=(byte) (g_buf_Tmp[i]&0xFF);
					g_iBuf_Tmp_Idx++;
					// A frame is 19 bytes: byte 0 is 0xAA, byte 1 a code, bytes 2 to 17 data, byte
					// 18 a checksum.
					if(g_iBuf_Tmp_Idx==19)
					{
						int  iChk=0;
						for(int j=0;j<19-1;j++)
						{
							// Java bytes are signed, so the sum is over signed values; the cast to
							// byte keeps the low 8 bits, which is compared with the signed byte
							// 18. Example: a sum of 0x1FE plus 1 gives 0x1FF, whose low byte is
							// 0xFF, that is -1.
							iChk+=g_buf_Date[j];
						}
						iChk=(byte) (iChk+1);//和校验加
						//校验正确
						if(iChk==g_buf_Date[18])
						{
							try 
							{
								// On lock timeout the method returns at once, and the rest of this
								// read is dropped.
								if(myLock.tryLock(lTimeOut, TimeUnit.SECONDS))
								{
									try
									{
										Lf_Logi("Parse_Resp_Packet", "Lock");
										//逻辑细化，要快要准
										while(true)//处理数据包
										{
											//校准零点
											//这个时候根据标志位来判断是哪个按钮触发的命令
											if(g_iCalibration_Order_Flg>0)
											{
												if((g_iCalibration_Order_Flg==1&&g_buf_Date[1]==0x68)
												||(g_iCalibration_Order_Flg==2&&g_buf_Date[1]==0x66)
												||(g_iCalibration_Order_Flg==3&&g_buf_Date[1]==(byte) 0x88)
												||(g_iCalibration_Order_Flg==4&&(g_buf_Date[1]&0xFF)==0x99)
												||(g_iCalibration_Order_Flg==5&&(g_buf_Date[1]&0xFF)==0x99)
												||(g_iCalibration_Order_Flg==6&&(g_buf_Date[1]==(byte) 0x9A||g_buf_Date[1]==(byte) 0x9B))
												||(g_iCalibration_Order_Flg==7&&(g_buf_Date[1]&0xFF)==0xF2)
												||(g_iCalibration_Order_Flg==8&&(g_buf_Date[1]&0xFF)==0xF3)
												||(g_iCalibration_Order_Flg==8&&(g_buf_Date[1]&0xFF)==0xF9)	)										 
												{
													// 0 means success; for flag 6 it is replaced below
													// by 1 or 2.
													g_iCalibration_Order_Result=0;
													//校准零点指定
													if(g_iCalibration_Order_Flg==1 ||g_iCalibration_Order_Flg==2||g_iCalibration_Order_Flg==3)
													{
														//校准零点
														this.g_iTareweight=0;
													}
													if(g_iCalibration_Order_Flg==6)
													{
														//指定结果，1为常开，2为常闭
														if((g_buf_Date[1]&0xFF)==0x9A)
														{
															g_iCalibration_Order_Result =1;
														}//否则为常闭，0x9B
														else
														{
															g_iCalibration_Order_Result =2;
														}
													}
													if(g_iCalibration_Order_Flg==7)
													{				
														for(int j=0;j<12;j++)
														{
															g_buf_Ver[j]=g_buf_Date[j+2];
														}	
													}
													// Clearing the flag releases the waiting Order_*
													// method.
													g_iCalibration_Order_Flg=0;
													g_lTime=0;
												}
												else
												{
													// Counts frames that do not match; more than 50
													// fails the command, and for flag 1 a 0x33 reply
													// fails it at once.
													g_lTime++;
													//超时或清零受阻塞，返回错误
													if(g_lTime>50||(g_iCalibration_Order_Flg==1&&g_buf_Date[1]==0x33))
													{
														g_iCalibration_Order_Result=-1;
														g_iCalibration_Order_Flg=0;
														g_lTime=0;
													}
												}
											}
											else
											{
												// Code 0x55 marks a weight frame.
												if(g_buf_Date[1]==(byte) 0x55)
												{			
													 
													// Fields are little-endian: bytes 10 and 11 give an
													// unsigned 16-bit weight, bytes 2 to 5 and 6 to 9
													// give 32-bit AD values.
													int iNetWeight=(g_buf_Date[10]&0xFF)+((g_buf_Date[11]&0xFF)<<8);
													int iShenWeight=(g_buf_Date[16]&0xFF)+((g_buf_Date[17]&0xFF)<<8);//扭偏温度
													
													int i32ADValueStableTab=(g_buf_Date[6]&0xFF)+((g_buf_Date[7]&0xFF)<<8)+((g_buf_Date[8]&0xFF)<<16)+((g_buf_Date[9]&0xFF)<<24);
													//初始AD值A
													int i32ADBaseTab=(g_buf_Date[2]&0xFF)+((g_buf_Date[3]&0xFF)<<8)+((g_buf_Date[4]&0xFF)<<16)+((g_buf_Date[5]&0xFF)<<24);
													
													long lTmpTime=System.currentTimeMillis();
													//有0 不稳定， 1 稳定  -2 过载; -3 未置零 ; -4没放砝码； -5 去皮失败 
													int iTmpi=e_scale_Algorithm(i32ADValueStableTab,i32ADBaseTab,iNetWeight,2);
													// Readings above 15200 report overload and are never
													// stable.
													if(iTmpi>15200)
													{
														g_lTime=0;
														Handle_Weight_Resp(iTmpi,UN_STABLE_ABLE,STATE_OVER);
													}
													else
													{
														//直接就稳定
														if(iTmpi==g_iNetweight+g_iTareweight)
														{
															//超过2次稳定才可以
															if(g_iWeight_Stable_Flg==UN_STABLE_ABLE)
															{		
																if(SPEED_FLG)//使用快速，来一个处理
																{
																	g_lTime=0;
																	Handle_Weight_Resp(iTmpi,STABLE_ABLE,STATE_OK);
																}
																else
																{
																	// A changed reading resets g_lTime, so with
																	// STABLE_NUM 2 a new value becomes stable on its
																	// third equal frame: the first is stored unstable,
																	// the second counts 1, the third counts 2.
																	g_lTime++;
																	if(g_lTime==STABLE_NUM)//同的值，进入稳定
																	{
																		g_lTime=0;
																		Handle_Weight_Resp(iTmpi,STABLE_ABLE,STATE_OK);
																	}
																}
															}
															else
															{
																//稳定状态下秤抖动，相当于拖放状态，继续稳定
																Handle_Weight_Resp(iTmpi,STABLE_ABLE,STATE_OK);
															}
														}
														else //重量发生变化
														{
															//当前稳定状态下，那么就要校验一下
															if(g_iWeight_Stable_Flg==STABLE_ABLE)
															{ 
																//同样的时刻，拖拽时间限制在一个周期以内
																if(Math.abs(iTmpi-(g_iNetweight+g_iTareweight))<=20
																		&&lTmpTime-g_lTimeStable<=STABLE_TIMES)//拖动重量也需要限制一下,次重量限制是20g
																{																	
																	//拖动范围内保持当前稳定值，不更新
																}
																else
																{
																	// Stability drops on a jump larger than 20, or on
																	// any change more than 800 ms after the last stable
																	// update. Example: stable at 1000, a reading of 1015
																	// within 800 ms is ignored, while 1030 is stored as
																	// unstable.
																	g_lTime=0;
																	Handle_Weight_Resp(iTmpi,UN_STABLE_ABLE,STATE_OK);																
																}
															}
															else
															{
																// An unstable reading that changed is stored, and
																// the count of equal frames starts again.
																g_lTime=0;
																Handle_Weight_Resp(iTmpi,UN_STABLE_ABLE,STATE_OK);																
															}											
														}															
													}
												}
												//未置零或没有砝码
												else if(g_buf_Date[1]==(byte) 0x22||g_buf_Date[1]==(byte) 0x33)
												{
													// Code 0x22 maps to STATE_NOZERO and 0x33 to
													// STATE_NOANY; both clear net and tare.
													g_lTime=0;
													if(g_buf_Date[1]==(byte) 0x22)
														Handle_Weight_Resp(0,UN_STABLE_ABLE,STATE_NOZERO);
													else
														Handle_Weight_Resp(0,UN_STABLE_ABLE,STATE_NOANY);
												}
												else if(g_buf_Date[1]==(byte) 0x77)//没砝码的情况下去皮
												{
													// Code 0x77 maps to STATE_NEEDZERO, which also
													// clears net and tare.
													g_lTime=0;
													Handle_Weight_Resp(0,UN_STABLE_ABLE,STATE_NEEDZERO);
												}
											}
											// Frames with any other code change nothing.
											break;
										}//处理数据包								
									}
									finally //本次数据处理完毕
									{
										Lf_Logi("Parse_Resp_Packet", "UnLock");
										myLock.unlock();
									}					
								}
								else
								{
									Lf_Loge("Parse_Resp_Packet", "GetLock Time Out");
									return;
								}
							}
							catch (InterruptedException e)
							{
								e.printStackTrace();
							}				
						}	
						else//校验失败CRC错误
						{
							Lf_Loge("Parse_Resp_Packet", "CRC Bug");
						}
						// The index restarts after a frame is handled or fails its checksum; a bad
						// frame is dropped whole, with no search for a new 0xAA inside it.
						g_iBuf_Tmp_Idx=0;						
					}
				}
			}
		}

		
		
		private int e_scale_Algorithm(int AD,int AD_Zero,int w,int Mode)
		{
			// Computes AD*w/AD_Zero, first as a float and then as a double, and rounds its
			// magnitude times 1000 to a step of 2 (iStep 20) or 5 (iStep 50), keeping the sign.
			float f = (float)AD;
			f *= w;
			double dValue = (double)f / AD_Zero;
			int I_Jia = 1;
			if (dValue < (double)0)
			{
				dValue = Math.abs(dValue);
				I_Jia = -1;
			}
			// Mode 1 uses step 20; mode 2 uses 20 only below 6, else 50; any other mode uses 50.
			int iStep = 50;
    		switch(Mode)
			{
			case 1:
				iStep = 20;
				break;
			case 2:
				if (dValue < (double)6)
				{
					iStep = 20;
				}
    		}
			// Example: AD=150135, AD_Zero=100000, w=1 gives 1.50135, so tmpvar3 is 15013 and the
			// remainder is 13; since 13 is at least 10, the result is 1500+2=1502.
			double tmpvar1=dValue * 10000;
			int  tmpvar3=(int)tmpvar1;
			int iRemainder=tmpvar3 % iStep;
			// All integer arithmetic: tmpvar3 is cut down to a multiple of iStep and then divided
			// by 10, which is exact because iStep is a multiple of 10.
			double dFloor=tmpvar3 / iStep * iStep / 10;
			//按分度值四舍五入
			int iResult=(int)(iRemainder>=iStep/2 ? dFloor+iStep/10 : dFloor);
			
			return  I_Jia*iResult;
		}
		
		/**
		 * Called on every lock and unlock, so it runs for each frame and each getter call.
		 */
		private void Lf_Logi(String title,String msg)
		{
			Lf_log.i(title, msg);
		}
		
		private void Lf_Loge(String title,String msg)
		{
			Lf_log.e(title, msg);
		}
}
