// Stand-in for the Aliyun SLS Android producer SDK (not served): com.aliyun.sls.android.producer.LogProducerResult.
package com.aliyun.sls.android.producer;

/**
 * Result of sending a log batch.
 */
public enum LogProducerResult {
    LOG_PRODUCER_OK
}
