package com.cyrivia.taro.rn

/** 取源链路。[release-or-debug 自动选][RnHost]：release → [Publish]，debug → [Metro]。 */
sealed class RnSource {
    /** Metro 开发循环：[host] 优先于持久化的 debug_http_host。 */
    class Metro(val host: String? = null) : RnSource()

    /** 发布静态链路：远端 config + 远端组件包下载落盘。 */
    class Publish(val config: PublishConfig) : RnSource()
}
