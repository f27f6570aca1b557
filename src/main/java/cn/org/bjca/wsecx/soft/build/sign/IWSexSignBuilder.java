package cn.org.bjca.wsecx.soft.build.sign;

public interface IWSexSignBuilder {
}
