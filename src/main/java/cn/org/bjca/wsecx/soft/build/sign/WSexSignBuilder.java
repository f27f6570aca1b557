package cn.org.bjca.wsecx.soft.build.sign;

public class WSexSignBuilder {
}
