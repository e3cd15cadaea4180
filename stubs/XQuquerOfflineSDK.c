/* Stand-in for the native library XQuquerOfflineSDK, which can't be had here.
   No sound: once started, a send is heard at once, then ends. */
#include <jni.h>

static jobject service = NULL;

#define F(name) JNICALL Java_com_evdelio_OfflineSDK_XQuquerService_XQuquer_1##name

JNIEXPORT void F(Start)(JNIEnv *env, jclass cls, jobject s) {
    service = (*env)->NewGlobalRef(env, s);
}

JNIEXPORT void F(Stop)(JNIEnv *env, jclass cls) {
    (*env)->DeleteGlobalRef(env, service);
    service = NULL;
}

JNIEXPORT jboolean F(Send)(JNIEnv *env, jclass cls, jbyteArray data, jfloat volume) {
    if (!service) return JNI_FALSE;
    jclass c = (*env)->GetObjectClass(env, service);
    (*env)->CallVoidMethod(env, service, (*env)->GetMethodID(env, c, "onRecv", "([B)V"), data);
    (*env)->CallVoidMethod(env, service, (*env)->GetMethodID(env, c, "onSend", "()V"));
    return JNI_TRUE;
}

JNIEXPORT void F(StopSend)(JNIEnv *env, jclass cls) {
}
