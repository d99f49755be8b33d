package com.eldaza.chezhubang.base.entity.eventbus

/** The main screen's guide has been shown: the upgrade check may start. */
class MainGuideShowEvent
