package com.cyrivia.easypay.core.register;

import com.cyrivia.easypay.core.payment.PayCommands;
import com.cyrivia.easypay.core.payment.Payment;
import com.cyrivia.easypay.payment.alipay.AlipayPayment;
import com.cyrivia.easypay.payment.uppay.UpPayPayment;
import com.cyrivia.easypay.payment.wechat.WechatPayment;
import com.cyrivia.easypay.payment.yizhifu.YiZhiFuPayment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付方式注册表：按名称保存插件的注册内容和命令
 */
public class RegisterManager {
    private final Map<String, Payment.Register> registers = new LinkedHashMap<>();
    private final Map<String, List<PayCommands.Command>> commands = new LinkedHashMap<>();

    public RegisterManager() {
    }

    /**
     * 注册本工程打包的支付方式插件
     */
    public void autoRegister() {
        List<Payment> payments = new ArrayList<>();
        payments.add(new YiZhiFuPayment());
        payments.add(new AlipayPayment());
        payments.add(new UpPayPayment());
        payments.add(new WechatPayment());
        register(payments);
    }

    /**
     * 注册支付方式，同名的后注册者覆盖先注册者
     */
    public void register(List<Payment> payments) {
        if (payments == null) {
            return;
        }
        for (Payment payment : payments) {
            Payment.Register register = payment.providerRegister();
            register.getCommands().setName(payment.getName());
            registers.put(payment.getName(), register);
            List<PayCommands.Command> provided = register.getCommands().providerCommands();
            commands.put(payment.getName(), provided == null ? Collections.<PayCommands.Command>emptyList() : provided);
        }
    }

    public boolean contains(String name) {
        return registers.containsKey(name);
    }

    public Collection<String> getNames() {
        return registers.keySet();
    }

    public Payment.Register getRegister(String name) {
        return registers.get(name);
    }

    /**
     * 找到支付方式name下action对应的命令，没有返回null
     */
    public PayCommands.Command findCommand(String name, String action) {
        List<PayCommands.Command> list = commands.get(name);
        if (list == null) {
            return null;
        }
        for (PayCommands.Command command : list) {
            if (command.getAction().equals(action)) {
                return command;
            }
        }
        return null;
    }
}
