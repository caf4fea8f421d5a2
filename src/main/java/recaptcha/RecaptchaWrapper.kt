package recaptcha

typealias RecaptchaWrapper = ua.com.evrivel.uklondriver.utils.RecaptchaWrapper

typealias RecaptchaServiceWrapper = ua.com.evrivel.uklondriver.utils.RecaptchaWrapper
