/*
 * Concrete final subclass of PostSender that adds no members and inherits all its behavior.
 */
package com.zaltano.princessmakeup.task;

import com.zaltano.princessmakeup.request.PostSender;

public final class PostSenderImpl extends PostSender {
}
