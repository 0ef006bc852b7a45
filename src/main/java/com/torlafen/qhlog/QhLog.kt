/*
 * Writes Android log lines tagged with the calling class's simple name and ending with the calling
 * method and a file:line reference, which it reads from the caller's frame in the current thread's
 * stack. Both console overloads fetch that frame data first and then pick a Log method from the
 * level constants. A global DEBUG flag, set directly or through setDebug, silences all output.
 */
package com.torlafen.qhlog

import android.util.Log

object QhLog {


    var DEBUG = true

    private const val TAG = "QHLog"

    /**
     * 打印信息级别verbose
     */
    const val v = 1

    /**
     * 打印信息级别debug
     */
    const val d = 2

    /**
     * 打印信息级别info
     */
    const val i = 3

    /**
     * 打印信息级别warn
     */
    const val w = 4

    /**
     * 打印信息级别error
     */
    const val e = 5

    /**
     * 自动添加上跳转说明在打印语句末尾
     * @return 返回一个字符串组
     */
    private fun getAutoJumpLogInfos(): Array<String> {
        //打印语句最终需要有三个对象，一个是Tag，第二个是HeadString（本类主要目的就是改此处）,第三个是msg
        //stackTrace[4]，是当前方法被调用的位置。相当于java中的 Thread.currentThread().getStackTrace();
        val infos = arrayOf("", "", "")
        // Frame 4 is taken as the caller of console, which assumes exactly one console frame sits
        // between the caller and this method; routing console through another wrapper would shift
        // the reported caller.
        val elements = Thread.currentThread().stackTrace
        // With fewer than five frames all three parts stay empty, so the log tag becomes an empty
        // string.
        if (elements.size < 5) {
            Log.e(TAG, "Stack is too shallow!!")
            return infos
        } else {
            // 此处的类名是文件的全路径名 (直接使用可以直接跳转到点击日志打印的位置), stackTrace[4].getFileName()只得到文件名 (点击不能跳转)
            infos[0] = elements[4].className.substring(elements[4].className.lastIndexOf(".") + 1)
            // For a caller com.torlafen.demo.MainActivity.onCreate, the tag is MainActivity and
            // this part is onCreate().
            infos[1] = elements[4].methodName + "()"
            // ".java" is appended even for Kotlin callers, giving e.g. " at
            // (com.torlafen.demo.MainActivity.java:42)".
            infos[2] = " at (" + elements[4].className + ".java:" + elements[4].lineNumber + ")"
            return infos
        }
    }

    /**
     * 打印一行日志,TAG为调用处的类名
     * @param logLevel int 日志级别,请使用QhLog.d QhLog.i QhLog等等
     * @param info String 日志信息字符串
     */
    fun console(logLevel: Int, info: String) {
        val infos = getAutoJumpLogInfos()
        // Levels outside 1 to 5 match no branch and print nothing; with DEBUG false nothing prints
        // either, though the stack is still walked.
        when (logLevel) {
            v -> if (DEBUG == true) {
                Log.v(infos[0], "$info : ${infos[1]}${infos[2]}")
            }
            d -> if (DEBUG == true) {
                Log.d(infos[0], "$info : ${infos[1]}${infos[2]}")
            }
            i -> if (DEBUG == true) {
                Log.i(infos[0], "$info : ${infos[1]}${infos[2]}")
            }
            w -> if (DEBUG == true) {
                Log.w(infos[0], "$info : ${infos[1]}${infos[2]}")
            }
            e -> if (DEBUG == true) {
                Log.e(infos[0], "$info : ${infos[1]}${infos[2]}")
            }
        }
    }

    /**
     * 打印一行日志
     * @param logLevel int 日志级别,请使用QhLog.d QhLog.i QhLog等等
     * @param TAG :String Tag
     * @param info :String info
     */
    fun console(logLevel: Int, TAG: String, info: String) {
        val infos = getAutoJumpLogInfos()
        when (logLevel) {
            v -> if (DEBUG == true) {
                // The given TAG only goes into the message text, as in "net : timeout : onCreate()
                // at (...)"; the Android log tag is still the caller's class name.
                Log.v(infos[0], "$TAG : $info : ${infos[1]}${infos[2]}")
            }
            d -> if (DEBUG == true) {
                Log.d(infos[0], "$TAG : $info : ${infos[1]}${infos[2]}")
            }
            i -> if (DEBUG == true) {
                Log.i(infos[0], "$TAG : $info : ${infos[1]}${infos[2]}")
            }
            w -> if (DEBUG == true) {
                Log.w(infos[0], "$TAG : $info : ${infos[1]}${infos[2]}")
            }
            e -> if (DEBUG == true) {
                Log.e(infos[0], "$TAG : $info : ${infos[1]}${infos[2]}")
            }
        }
    }

    /**
     * 设置是否打印LOG
     * @param active: Boolean
     */
    fun setDebug(active: Boolean) {
        DEBUG = active
    }

}
