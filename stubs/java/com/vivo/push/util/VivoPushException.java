// Stand-in for the vivo push SDK's VivoPushException.
package com.vivo.push.util;

public class VivoPushException extends Exception {
}
