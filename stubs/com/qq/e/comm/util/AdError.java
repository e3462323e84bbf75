package com.qq.e.comm.util;

/** Stand-in for the ad SDK's error type (ads are a service that is not rebuilt here). */
public class AdError {
}
