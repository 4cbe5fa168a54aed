/*
 * Stand-in for the native game engine, which is not part of this project. The Maven build compiles
 * it for the machine that runs the tests, as lib<lib_name>.so. It implements the two native
 * methods of the Java side and hands what it receives to its Java recorder,
 * com.drataro.GFCone.host.EngineRecorder (stubs/host).
 */
#include <jni.h>
#include <stdarg.h>

static void Record(JNIEnv *env, const char *name, const char *signature, ...)
{
    /* FindClass looks in the class loader of the Java class whose native method is running. */
    jclass recorder = (*env)->FindClass(env, "com/drataro/GFCone/host/EngineRecorder");
    if (recorder == NULL)
        return;
    jmethodID method = (*env)->GetStaticMethodID(env, recorder, name, signature);
    if (method != NULL)
    {
        va_list args;
        va_start(args, signature);
        (*env)->CallStaticVoidMethodV(env, recorder, method, args);
        va_end(args);
    }
    (*env)->DeleteLocalRef(env, recorder);
}

JNIEXPORT void JNICALL Java_com_drataro_GFCone_GFConeApplication_PostObjectEventToGFC(JNIEnv *env, jclass application, jobject event)
{
    Record(env, "Event", "(Ljava/lang/Object;)V", event);
}

JNIEXPORT void JNICALL Java_com_drataro_GFCone_GFConeActivity_onContentRectChangedNative(JNIEnv *env, jobject activity,
        jint left, jint top, jint width, jint height)
{
    Record(env, "ContentRect", "(IIII)V", left, top, width, height);
}
