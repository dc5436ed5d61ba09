package com.zaltano.princessmakeup;

public final class R {
}
