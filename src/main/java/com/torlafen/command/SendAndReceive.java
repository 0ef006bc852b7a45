/*
 * Sends a command to a scale by offering it to a write queue and waits for a reply on a read
 * queue, resending up to three times; the caller supplies both queues. Both public methods go
 * through retry and differ only in how they report the reply: noMsgReturn gives a boolean and
 * msgReturn gives a string. When the serial helper is null, neither method touches the queues.
 */
package com.torlafen.command;

import com.torlafen.qhlog.QhLog;
import com.torlafen.serial.SerialPortHelper;

import java.util.Queue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SendAndReceive {
    private final Queue<String> writeQueue;
    private final Queue<String> readQueue;
    /**
     * Poll timing: the reader thread sleeps 5 ms after each empty poll and stops after 50 empty
     * polls, so one attempt listens for roughly 250 ms plus scheduling, while timeOut caps the
     * caller's wait at 750 ms.
     */
    private final int interval = 5;//循环
    private final int maxTries = 50;
    private final int resendMax = 3;//重复发送
    private int timeOut = 750;
    private SerialPortHelper mSerial;
    private SendAndReceive mSendAndReceive = null;

    public SendAndReceive(Queue<String> WriteQueue, Queue<String> ReadQueue, SerialPortHelper mSerial) {
        this.writeQueue = WriteQueue;
        this.readQueue = ReadQueue;
        this.mSerial = mSerial;
    }

    /**
     * True when any reply, even an empty string, arrives within the retries; false when no reply
     * comes, an exception occurs or the serial helper is null.
     */
    public boolean noMsgReturn(String Command) {
        boolean ReturnValue;
        String ScaleReponse = null;
        if (mSerial != null) {
            try {
                ScaleReponse = retry(Command);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            ReturnValue = ScaleReponse != null;
        }
        else {
            ReturnValue = false;
        }
        return ReturnValue;
    }

    /**
     * A reply of length 1 becomes null, an empty reply stays empty, and longer replies are
     * returned as they are; e.g. "A" gives null and "12.5" gives "12.5". No reply, an exception or
     * a null serial helper all give "", the same as an empty reply.
     */
    public String msgReturn(String Command) {
        String ScaleReponse = "";
        if (mSerial != null) {
            try {
                ScaleReponse=retry(Command);
                if(ScaleReponse != null) {
                    if(ScaleReponse.length()==0) {
                        ScaleReponse = "";
                    }
                    else if (ScaleReponse.length()==1){
                        ScaleReponse = null;
                    }
                    return ScaleReponse;
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    private String retry(String Command) {
        // A fresh instance sharing the same queues; the worker thread below reads its readQueue.
        mSendAndReceive = new SendAndReceive(writeQueue, readQueue, mSerial);
        // A single-element array lets the lambda hand the reply back to this thread.
        final String[] ScaleRespond = {null};
        if(mSerial != null) {
            for (int i = 0; i < resendMax; i++) {//默认重发3次
                QhLog.INSTANCE.console(2, "rety", "Retry number: " + i);
                try {
                    // Each attempt queues the command again, so the reply picked up can belong to
                    // an earlier attempt.
                    writeQueue.offer(Command);
                }
                catch (Exception e) {
                    QhLog.INSTANCE.console(2, "rety", "Failed to send instruction ");
                    ScaleRespond[0] = null;
                    return null;
                }

                // Counted down once per empty poll, or all at once when a reply arrives, so await
                // returns on a reply or after 50 empty polls.
                CountDownLatch cdl = new CountDownLatch(maxTries);
                new Thread(() -> {
                    while (cdl.getCount() != 0) {
                        try {
                            final String take = mSendAndReceive.readQueue.poll();
                            if (take == null) {
                                cdl.countDown();
                                Thread.sleep(interval);
                            }
                            else {
                                ScaleRespond[0] = take;
                                while (cdl.getCount() > 0) {
                                    cdl.countDown();
                                }
                                break;
                            }
                        }
                        catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                try {
                    // Waits up to 750 ms; a reply ends the loop, otherwise the next attempt
                    // resends.
                    cdl.await(timeOut, TimeUnit.MILLISECONDS);
                    if (ScaleRespond[0] != null) {
                        break;
                    }
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return ScaleRespond[0] == null?null:ScaleRespond[0];
    }
}
