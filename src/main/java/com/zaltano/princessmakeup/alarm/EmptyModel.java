package com.zaltano.princessmakeup.alarm;

/**
 * 空数据model
 *
 */
public final class EmptyModel extends BaseModel {
}
