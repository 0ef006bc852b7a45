/*
 * Stand-in for libAPITest.so (not served), the JNI library behind com.fendator.APITest's scale
 * methods: a simulated scale whose platter is the text file named by the environment variable
 * APITEST_SCALE ("<gross grams> <1 stable|0 unstable>", rewritten by a tester). Scale_read fills
 * {net, tare, stable} in grams; Scale_settare takes the reading as tare, Scale_zeroscale takes it
 * as zero. Every call returns 0, or -1 when the scale is not open or its file cannot be read.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static int opened = 0;
static int zero = 0;
static int tare = 0;

static int platter(int *gross, int *stable) {
    const char *path = getenv("APITEST_SCALE");
    FILE *f = path == NULL ? NULL : fopen(path, "r");
    if (f == NULL) return -1;
    int n = fscanf(f, "%d %d", gross, stable);
    fclose(f);
    return n == 2 ? 0 : -1;
}

JNIEXPORT jint JNICALL Java_com_fendator_APITest_Scale_1init(JNIEnv *env, jobject self, jint i) {
    zero = 0;
    tare = 0;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_fendator_APITest_Scale_1open(JNIEnv *env, jobject self) {
    int gross, stable;
    if (platter(&gross, &stable) != 0) return -1;
    opened = 1;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_fendator_APITest_Scale_1close(JNIEnv *env, jobject self) {
    opened = 0;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_fendator_APITest_Scale_1read(JNIEnv *env, jobject self, jintArray values) {
    int gross, stable;
    if (!opened || platter(&gross, &stable) != 0 || (*env)->GetArrayLength(env, values) < 3) return -1;
    jint v[3] = {gross - zero - tare, tare, stable};
    (*env)->SetIntArrayRegion(env, values, 0, 3, v);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_fendator_APITest_Scale_1settare(JNIEnv *env, jobject self) {
    int gross, stable;
    if (!opened || platter(&gross, &stable) != 0) return -1;
    tare = gross - zero;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_fendator_APITest_Scale_1zeroscale(JNIEnv *env, jobject self) {
    int gross, stable;
    if (!opened || platter(&gross, &stable) != 0) return -1;
    zero = gross;
    tare = 0;
    return 0;
}
