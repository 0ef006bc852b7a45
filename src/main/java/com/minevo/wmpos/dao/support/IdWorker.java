package com.minevo.wmpos.dao.support;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Makes the primary keys of locally created rows: 64-bit ids that grow with time (snowflake layout:
 * 41 bits of milliseconds since 2020-01-01, 10 bits of worker, 12 bits of sequence). The worker
 * bits are chosen at random once per process, so two scales sharing data rarely make the same id.
 */
public class IdWorker {

    private static final long EPOCH = 1577836800000L;
    private static final long WORKER_BITS = 10L;
    private static final long SEQUENCE_BITS = 12L;
    private static final long SEQUENCE_MASK = ~(-1L << SEQUENCE_BITS);

    private static final long workerId = ThreadLocalRandom.current().nextLong(1L << WORKER_BITS);
    private static long lastTimestamp = -1L;
    private static long sequence = 0L;

    private IdWorker() {
    }

    public static synchronized long getId() {
        long timestamp = System.currentTimeMillis();
        // A clock set back keeps counting from the last time used, so ids never repeat.
        if (timestamp < lastTimestamp) {
            timestamp = lastTimestamp;
        }
        if (timestamp == lastTimestamp) {
            sequence = (sequence + 1) & SEQUENCE_MASK;
            if (sequence == 0) {
                // 4096 ids in one millisecond: move on to the next one.
                timestamp = lastTimestamp + 1;
            }
        } else {
            sequence = 0L;
        }
        lastTimestamp = timestamp;
        return ((timestamp - EPOCH) << (WORKER_BITS + SEQUENCE_BITS)) | (workerId << SEQUENCE_BITS) | sequence;
    }

    public static String getIdStr() {
        return String.valueOf(getId());
    }
}
