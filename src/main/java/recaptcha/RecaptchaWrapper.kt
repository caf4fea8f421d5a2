package recaptcha

typealias RecaptchaServiceWrapper = ua.com.evrivel.uklondriver.utils.RecaptchaWrapper
