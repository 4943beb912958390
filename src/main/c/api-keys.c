/* libapi-keys: the native key library that com.IXLETO.Keys loads. getKeys() returns the API base URL, Base64-encoded;
   the URL is the build setting API_URL (pom.xml property api.url). */
#include <jni.h>
#include <string.h>

#ifndef API_URL
#define API_URL "http://127.0.0.1:18080/api/config"
#endif

JNIEXPORT jstring JNICALL Java_com_IXLETO_Keys_00024Companion_getKeys(JNIEnv *env, jobject companion) {
    static const char table[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    const unsigned char *in = (const unsigned char *) API_URL;
    size_t n = strlen(API_URL), o = 0;
    char out[4 * (sizeof(API_URL) / 3 + 1) + 1];
    for (size_t i = 0; i < n; i += 3) {
        unsigned v = in[i] << 16 | (i + 1 < n ? in[i + 1] << 8 : 0) | (i + 2 < n ? in[i + 2] : 0);
        out[o++] = table[v >> 18 & 63];
        out[o++] = table[v >> 12 & 63];
        out[o++] = i + 1 < n ? table[v >> 6 & 63] : '=';
        out[o++] = i + 2 < n ? table[v & 63] : '=';
    }
    out[o] = 0;
    return (*env)->NewStringUTF(env, out);
}
