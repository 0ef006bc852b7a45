package com.minevo.wmpos.model.event;

/**
 * 有未上传的向量数据
 */
public class VectorNotUploadEvent {
}
